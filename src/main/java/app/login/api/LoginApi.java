package app.login.api;

import rf0.o_2;

import app.rx2.q_2;

import vitality.model.VitalityEnrollment;
import vitality.model.VitalityMembership;
import vitality.model.VitalityRegistrationRenewal;
import vitality.model.VitalityResetAndRenewSubscription;
import vitality.model.VitalityStatus;
import vitality.model.VitalityToInsurerEnrollment;

/**
 * Login and registration calls. The three request methods share one argument shape: insurerId, a
 * requestTime passed as a String, and an enrollment named clientId. The caller sets the time
 * format.
 */
public interface LoginApi {
    q_2<VitalityStatus> loginWithCredentials(int insurerId, String token, String codeVerifier);

    q_2<VitalityRegistrationRenewal> fetchCustomerInfo(long technicalId);

    q_2<o_2> requestAppointment(int insurerId, String requestTime, VitalityToInsurerEnrollment clientId);

    q_2<o_2> requestMessages(int insurerId, String requestTime, VitalityToInsurerEnrollment clientId);

    q_2<VitalityRegistrationRenewal> fetchUserInfo(VitalityResetAndRenewSubscription clientId);

    q_2<o_2> requestNotifications(int insurerId, String requestTime, VitalityToInsurerEnrollment clientId);

    q_2<VitalityMembership> submitRegistration(VitalityEnrollment clientId);

    q_2<VitalityRegistrationRenewal> fetchCustomerDetails(long technicalId);
}
