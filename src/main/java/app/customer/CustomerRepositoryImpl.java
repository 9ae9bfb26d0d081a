/*
 * Implements the customer repository over one remote data source. The suspend-style methods pass
 * straight through to that source with the caller's continuation, and only submitDocument reshapes
 * the result. The Completable methods first turn SignedInCustomer.info into a Single and then
 * flat-map that Single to a remote step. When nobody is signed in, they fail before any remote
 * call is made.
 */
package app.customer;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.elsavik.FunctionDispatcher;

import data.remote.AppointmentApi;

import familymembers2.GetAuthenticatedUser;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;
import java.util.List;

import model.Gender;
import model.TytoPatient;

import io.reactivex.Single;
import io.reactivex.Completable;

public final class CustomerRepositoryImpl implements CustomerRepository {
    public final AppointmentApi dataSource;
    public final GetAuthenticatedUser authenticatedUser;
    public static final int VERSION;

    static {
        VERSION = 0;
        new Companion(null);
    }

    public CustomerRepositoryImpl(AppointmentApi dataSource, GetAuthenticatedUser getAuthenticatedUser) {
        this.dataSource = dataSource;
        this.authenticatedUser = getAuthenticatedUser;
    }

    @Override
    public Object fetchDocuments(String id, Continuation<? super List<TytoPatient>> continuation) {
        return this.dataSource.fetchDocuments(id, continuation);
    }

    @Override
    public Object fetchUserId(String id, Continuation<? super String> continuation) {
        return this.dataSource.fetchUserId(id, continuation);
    }

    @Override
    public Object submitDocument(String id, String document, Continuation<? super Unit> continuation) {
        Object result;
        result = this.dataSource.submitDocument(id, document, continuation);
        // The suspension marker is passed through untouched so the caller is resumed later. Any
        // other return means the call finished at once, and its value is replaced by Unit as the
        // interface's Continuation type requires.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object isLoggedIn(Continuation<? super Boolean> continuation) {
        return this.dataSource.isLoggedIn(continuation);
    }

    @Override
    public Completable processAuthenticatedCustomer() {
        // If no customer is signed in, this Completable errors with the NullPointerException from
        // authenticatedCustomer, and the flat-map function is never applied.
        return new SingleFlatMapCompletable<>(authenticatedCustomer(), new FunctionDispatcher(this, 4));
    }

    @Override
    public Completable registerCustomer(String firstName, String lastName, Date birthDate, Gender gender, String technicalId, String memberId, int currentAppointmentId) {
        return new SingleFlatMapCompletable<>(authenticatedCustomer(), new RegisterCustomerMapper(this, firstName, lastName, birthDate, gender, technicalId, memberId, currentAppointmentId));
    }

    /**
     * SignedInCustomer.info is read when this method runs, not when the Single is subscribed. A
     * Completable built before sign-in still fails after sign-in, and one built while signed in
     * keeps that customer after sign-out.
     */
    public final Single<CustomerInfo> authenticatedCustomer() {
        Single<CustomerInfo> single;
        CustomerInfo customerInfo = SignedInCustomer.info;
        if (customerInfo != null) {
            single = Single.just(customerInfo);
        } else {
            single = null;
        }
        // The missing customer becomes an error signal inside the Single instead of a thrown
        // exception, so callers see it only through onError when they subscribe.
        if (single == null) {
            single = Single.error(new NullPointerException("Authenticated user is null"));
        }
        return single;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
