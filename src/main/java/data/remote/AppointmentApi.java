package data.remote;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.Gender;
import model.TytoPatient;
import io.reactivex.Completable;

/**
 * Declares the remote appointment operations. Booking and rescheduling return RxJava Completables.
 * The Continuation-taking methods are Kotlin suspend functions seen from Java, so they return
 * either their result or the coroutine suspension marker as Object.
 */
public interface AppointmentApi {
    Completable bookAppointment(String memberId,
                            String idNumber,
                            Date appointmentDate,
                            Gender memberSex,
                            String phone,
                            String email,
                            String reasonComment,
                            Integer reasonId);

    /**
     * Completes with Unit, and the document travels as a Base64 string.
     */
    Object submitDocument(String docId, String documentBase64, Continuation<? super Unit> cont);

    Object fetchDocuments(String memberId, Continuation<? super List<TytoPatient>> cont);

    /**
     * Unlike bookAppointment, this takes no reason comment, only the reason id.
     */
    Completable rescheduleAppointment(String appointmentId,
                                  String timeCode,
                                  String idNumber,
                                  Date appointmentDate,
                                  Gender memberSex,
                                  String phone,
                                  String email,
                                  Integer reasonId);

    Object fetchUserId(String idNumber, Continuation<? super String> cont);

    Object isLoggedIn(Continuation<? super Boolean> cont);
}
