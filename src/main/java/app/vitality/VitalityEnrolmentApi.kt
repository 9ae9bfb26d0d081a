/*
 * Retrofit interface for Vitality membership calls, each tagged with LogTag. Four POST calls share
 * one enrolment path and differ only in body and reply type. The member parameters endpoint has a
 * GET and a POST keyed by member id code and number.
 */
package app.vitality

import app.telemetry.LogTag
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import vitality.membership.MaintainMembershipRequest
import vitality.membership.VitalityRegistrationBody
import vitality.membership.MembershipResponse
import vitality.membership.RegistrationRenewalBody
import vitality.membership.RenewalResponse
import vitality.membership.ResetRenewSubscriptionBody
import vitality.membership.VitalityResponse

interface VitalityEnrolmentApi {

    /**
     * Wrapping the reply in Response lets callers read the HTTP status, and non-2xx replies arrive
     * as values rather than as errors.
     */
    @LogTag("51125")
    @POST("/Misc/Vitality/instructionBasedEnrolment")
    fun enrollVitality(@Body enrollmentBody: VitalityRegistrationBody): Single<Response<VitalityResponse>>

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while
     * slash-prefixed paths resolve from the host root. Headers come from the caller's map, and the
     * body is the same MembershipResponse type that getParameters reads.
     */
    @LogTag("51127")
    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/parameters")
    fun updateParameters(
        @Path("member_id_code") idCode: Int,
        @Path("member_id") idNumber: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: MembershipResponse
    ): Single<Unit>

    @LogTag("51131")
    @POST("/Misc/Vitality/instructionBasedEnrolment")
    fun resetRenewSubscription(@Body body: ResetRenewSubscriptionBody): Single<VitalityResponse>

    @LogTag("51130")
    @POST("/Misc/Vitality/instructionBasedEnrolment")
    fun updateRegistrationRenewal(@Body body: RegistrationRenewalBody): Single<RenewalResponse>

    /**
     * The caller's technical id goes in the MAC-TechnicalID header, and the Response wrapper
     * exposes the HTTP status alongside the body.
     */
    @LogTag("51128")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/parameters")
    fun getParameters(
        @Path("member_id_code") idCode: Int,
        @Path("member_id") idNumber: String,
        @Header("MAC-TechnicalID") technicalId: String
    ): Single<Response<MembershipResponse>>

    @LogTag("51134")
    @POST("/Misc/Vitality/instructionBasedEnrolment")
    fun maintainVitalityMembership(@Body body: MaintainMembershipRequest): Single<RenewalResponse>
}
