/*
 * Implements LoginApi by mapping each of its methods to one Vitality enrolment call: injected
 * mappers build request bodies and mapper functions passed to map convert responses.
 * requestAppointment, requestMessages and requestNotifications all go through updateParameters
 * with different end dates and signed flags. Each method only builds a Single; no call is made
 * until it is subscribed.
 */
package app.vitality;

import app.address.AddressResponseMapper;
import app.authentication.ResultMapper;
import app.common2.FormatUtils;
import app.enrollment.EnrollmentRequestMapper;
import app.enrollment.EnrollmentResponseMapper;
import app.enrollment.MemberLeaveMapper;
import app.enrollment.PartyMembershipMapper;
import app.enrollment.PartyRequestMapper;
import app.enrollment.RenewRequestMapper;
import app.login.api.LoginApi;

import io.reactivex.Single;

import java.util.Collections;

import kotlin.Unit;

import servertime.ServerTimeHolder;

import vitality.membership.MembershipDetails;
import vitality.membership.MembershipResponse;

import vitality.model.VitalityEnrollment;
import vitality.model.VitalityMembership;
import vitality.model.VitalityRegistrationRenewal;
import vitality.model.VitalityResetAndRenewSubscription;
import vitality.model.VitalityStatus;
import vitality.model.VitalityToObnetecEnrollment;

/**
 * The Vitality data calls over VitalityEnrolmentApi: the enrolment instructions go out as the
 * app.enrollment mappers build them, and the member's "vitality-details" parameter is read and
 * written through the member parameters service.
 */
public final class VitalityRemoteDataSource implements LoginApi {
    /**
     * Every remote call in this class goes through this API.
     */
    public final VitalityEnrolmentApi api;
    /**
     * Supplies "today" for requestMessages, so the end date follows the server clock rather than
     * the device.
     */
    public final ServerTimeHolder serverTime;
    /**
     * Each of these six mappers is used by exactly one method, either building its request body or
     * converting its response.
     */
    public final EnrollmentRequestMapper enrollmentRequestMapper;
    public final EnrollmentResponseMapper enrollmentResponseMapper;
    public final PartyRequestMapper partyRequestMapper;
    public final RenewRequestMapper renewRequestMapper;
    public final PartyMembershipMapper partyMembershipMapper;
    public final MemberLeaveMapper memberLeaveMapper;

    public VitalityRemoteDataSource(VitalityEnrolmentApi api, ServerTimeHolder serverTime, EnrollmentRequestMapper enrollmentRequestMapper, EnrollmentResponseMapper enrollmentResponseMapper, PartyRequestMapper partyRequestMapper, RenewRequestMapper renewRequestMapper, PartyMembershipMapper partyMembershipMapper, MemberLeaveMapper memberLeaveMapper) {
        this.api = api;
        this.serverTime = serverTime;
        this.enrollmentRequestMapper = enrollmentRequestMapper;
        this.enrollmentResponseMapper = enrollmentResponseMapper;
        this.partyRequestMapper = partyRequestMapper;
        this.renewRequestMapper = renewRequestMapper;
        this.partyMembershipMapper = partyMembershipMapper;
        this.memberLeaveMapper = memberLeaveMapper;
    }

    @Override
    public final Single<VitalityStatus> loginWithCredentials(int insurerId, String token, String codeVerifier) {
        // The arguments go through unchanged; AddressResponseMapper.VITALITY_STATUS turns the
        // parameters response into a VitalityStatus.
        return api.getParameters(insurerId, token, codeVerifier).map(AddressResponseMapper.VITALITY_STATUS);
    }

    // Reinstates the membership with this id.
    @Override
    public final Single<VitalityRegistrationRenewal> fetchCustomerInfo(long technicalId) {
        // The body is built from the id alone, and the answer uses the same result mapper as
        // fetchCustomerDetails.
        return api.updateRegistrationRenewal(partyRequestMapper.buildPartyRequest(technicalId)).map(ResultMapper.VITALITY_RENEWAL);
    }

    @Override
    public final Single<Unit> requestAppointment(int insurerId, String requestTime, VitalityToObnetecEnrollment clientId) {
        // Sends a far-future end date and signed "1", exactly as requestNotifications does.
        return updateParameters(insurerId, requestTime, clientId, "9999-12-31", "1");
    }

    // The member left: the membership ends today and the terms are no longer signed.
    @Override
    public final Single<Unit> requestMessages(int insurerId, String requestTime, VitalityToObnetecEnrollment clientId) {
        // Today's server time is formatted with the pattern yyyy-MM-dd, the same shape as the
        // far-future date the other two updates send.
        return updateParameters(insurerId, requestTime, clientId, FormatUtils.formatDateHebrew(serverTime.getServerTime(), "yyyy-MM-dd"), "0");
    }

    @Override
    public final Single<VitalityRegistrationRenewal> fetchUserInfo(VitalityResetAndRenewSubscription clientId) {
        // partyMembershipMapper serves as the map function, turning the reset-and-renew response
        // into a VitalityRegistrationRenewal.
        return api.resetRenewSubscription(renewRequestMapper.apply(clientId)).map(partyMembershipMapper);
    }

    @Override
    public final Single<Unit> requestNotifications(int insurerId, String requestTime, VitalityToObnetecEnrollment clientId) {
        return updateParameters(insurerId, requestTime, clientId, "9999-12-31", "1");
    }

    @Override
    public final Single<VitalityMembership> submitRegistration(VitalityEnrollment clientId) {
        // The enrolment is turned into a request by enrollmentRequestMapper and the response into
        // a VitalityMembership by enrollmentResponseMapper.
        return api.enrollVitality(enrollmentRequestMapper.apply(clientId)).map(enrollmentResponseMapper);
    }

    // Cancels the membership with this id.
    @Override
    public final Single<VitalityRegistrationRenewal> fetchCustomerDetails(long technicalId) {
        // The leave request is built from the id alone, and the answer goes through the same
        // result mapper as fetchCustomerInfo.
        return api.maintainVitalityMembership(memberLeaveMapper.buildLeaveRequest(technicalId)).map(ResultMapper.VITALITY_RENEWAL);
    }

    /**
     * Callers pass insurerId as idCode and requestTime as idNumber; both reach
     * api.updateParameters unchanged. enrollment must not be null, since its fields are read at
     * once.
     */
    public final Single<Unit> updateParameters(int idCode, String idNumber, VitalityToObnetecEnrollment enrollment, String effectiveTo, String signed) {
        // The membership id, party id and status code come from the enrolment; only effectiveTo
        // and signed differ between callers.
        MembershipDetails details = new MembershipDetails(enrollment.vitalityMemberShipId, enrollment.vitalityPartyId, enrollment.statusCode, effectiveTo, signed);
        // Nests the details into one result holding one entry, so each update carries exactly one
        // details record.
        MembershipResponse body = new MembershipResponse(Collections.singletonList(new MembershipResponse.Result(Collections.singletonList(new MembershipResponse.Entry(details)))));
        // The enrolment's technicalId travels in a one-entry map under the key MAC-TechnicalID,
        // alongside the body.
        return api.updateParameters(idCode, idNumber, Collections.singletonMap("MAC-TechnicalID", enrollment.technicalId), body);
    }
}
