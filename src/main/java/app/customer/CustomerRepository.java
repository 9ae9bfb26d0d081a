/*
 * Declares customer data access in two styles. The document, user id and login calls are Kotlin
 * suspend-style: they take a Continuation and may return the suspension marker instead of a
 * result. The processing and registration steps return Rx Completables.
 */
package app.customer;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import model.Gender;
import model.TytoPatient;
import io.reactivex.Completable;

public interface CustomerRepository {
    Object fetchDocuments(String id, Continuation<? super List<TytoPatient>> continuation);

    Object fetchUserId(String id, Continuation<? super String> continuation);

    Object submitDocument(String id, String document, Continuation<? super Unit> continuation);

    Object isLoggedIn(Continuation<? super Boolean> continuation);

    Completable processAuthenticatedCustomer();

    Completable registerCustomer(String firstName, String lastName, Date birthDate, Gender gender, String technicalId, String memberId, int currentAppointmentId);
}
