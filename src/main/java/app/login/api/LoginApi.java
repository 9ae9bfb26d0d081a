/*
 * Declares the remote calls behind login and customer data, each returning an RxJava Single that
 * emits one result or one error when subscribed. Calls typed Single<Unit> signal only completion
 * or failure, with no payload to read.
 */
package app.login.api;

import kotlin.Unit;

import io.reactivex.Single;

import vitality.model.VitalityEnrollment;
import vitality.model.VitalityMembership;
import vitality.model.VitalityRegistrationRenewal;
import vitality.model.VitalityResetAndRenewSubscription;
import vitality.model.VitalityStatus;
import vitality.model.VitalityToObnetecEnrollment;

public interface LoginApi {
    Single<VitalityStatus> loginWithCredentials(int insurerId, String token, String codeVerifier);

    Single<VitalityRegistrationRenewal> fetchCustomerInfo(long technicalId);

    /**
     * requestAppointment, requestMessages and requestNotifications share one signature: an insurer
     * id, a request time passed as a string, and a VitalityToObnetecEnrollment.
     */
    Single<Unit> requestAppointment(int insurerId, String requestTime, VitalityToObnetecEnrollment clientId);

    Single<Unit> requestMessages(int insurerId, String requestTime, VitalityToObnetecEnrollment clientId);

    Single<VitalityRegistrationRenewal> fetchUserInfo(VitalityResetAndRenewSubscription clientId);

    Single<Unit> requestNotifications(int insurerId, String requestTime, VitalityToObnetecEnrollment clientId);

    Single<VitalityMembership> submitRegistration(VitalityEnrollment clientId);

    Single<VitalityRegistrationRenewal> fetchCustomerDetails(long technicalId);
}
