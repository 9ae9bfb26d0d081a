/*
 * Declares the Retrofit HTTP calls for a member's doctor requests, which the paths call inquiries,
 * along with prescriptions, service providers, approval documents and read marks. Most calls name
 * the member by a numeric id code and a string id in the path. Reads come back as an RxJava Single
 * of a raw model, and most updates come back as a Completable that only signals success or
 * failure. Each method carries a LogTag whose number differs from call to call.
 */
package app.doctorrequest.api;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.model.doctorrequest.DoctorRequestBodyObject;
import com.renletix.obnetec.api.model.doctorrequest.DoctorsRaw;
import com.renletix.obnetec.api.model.doctorrequest.IsValidMedicalFormRequestRaw;
import com.renletix.obnetec.api.model.doctorrequest.MarkReadApprovalAsReadBodyObject;
import com.renletix.obnetec.api.model.doctorrequest.PatientRequestAsViewedRaw;
import com.renletix.obnetec.api.model.doctorrequest.PrescriptionsRaw;
import com.renletix.obnetec.api.model.doctorrequest.RequestIdRaw;
import com.renletix.obnetec.api.model.doctorrequest.TermsOfUseResponseBody;
import com.renletix.obnetec.api.model.doctorrequestl.RequestDetailsRaw;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.PATCH;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DoctorRequestApi {

    /**
     * Returns the service providers for the member named by the id code and id, under the webapi
     * v1 root.
     */
    @LogTag("51026")
    @GET("webapi/mac/v1/members/{member_id_code}/{member_id}/inquiries/service_providers")
    Single<DoctorsRaw> getServiceProviders(@Path("member_id_code") int idCode, @Path("member_id") String id);

    /**
     * This is the only call whose result is wrapped in Response inside q_2. The three query values are
     * appended as service_code, patient_rem_codes and is_from_recommendation.
     */
    @LogTag("51027")
    @GET("webapi/mac/v1/members/{member_id_code}/{member_id}/inquiries/eligibility")
    Single<Response<IsValidMedicalFormRequestRaw>> checkEligibility(@Path("member_id_code") int idCode,
                                                             @Path("member_id") String id,
                                                             @Query("service_code") int service_code,
                                                             @Query("patient_rem_codes") String patient_rem_codes,
                                                             @Query("is_from_recommendation") boolean is_from_recommendation);

    /**
     * Uses the esbapi path root instead of webapi, as markApprovalAsRead does.
     */
    @LogTag("51028")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/prescriptions")
    Single<PrescriptionsRaw> getPrescriptions(@Path("member_id_code") int idCode,
                                           @Path("member_id") String id);

    /**
     * A v2 endpoint whose placeholders are named mem_code and mem_id, so the Path names here must
     * match those and not member_id_code.
     */
    @LogTag("51029")
    @GET("webapi/mac/v2/members/{mem_code}/{mem_id}/inquiries/{request_id}/details")
    Single<RequestDetailsRaw> getRequestDetails(@Path("mem_code") int idCode,
                                             @Path("mem_id") String id,
                                             @Path("request_id") int requestId);

    /**
     * Uses the same path as getRequestDetails with dl=true fixed into the relative URL, so that
     * query goes out on every call without a parameter.
     */
    @LogTag("51030")
    @GET("webapi/mac/v2/members/{mem_code}/{mem_id}/inquiries/{request_id}/details?dl=true")
    Single<RequestDetailsRaw> getRequestDetailsForDownload(@Path("mem_code") int idCode,
                                                        @Path("mem_id") String id,
                                                        @Path("request_id") int requestId);

    /**
     * Names the sent message only by request id, with no member in the path; the body carries the
     * rest.
     */
    @LogTag("51031")
    @PATCH("esbapi/mac/v1/messages/sent/{request_id}/read_approval")
    Completable markApprovalAsRead(@Path("request_id") int requestId,
                           @Body MarkReadApprovalAsReadBodyObject body);

    /**
     * PATCHes the inquiry itself with a DoctorRequestBodyObject, the same body type that create
     * and status update send.
     */
    @LogTag("51032")
    @PATCH("webapi/mac/v1/members/{mem_code}/{mem_id}/inquiries/{request_id}")
    Completable updateRequest(@Path("mem_code") int idCode,
                      @Path("mem_id") String id,
                      @Path("request_id") int requestId,
                      @Body DoctorRequestBodyObject body);

    /**
     * POSTs a new request and gets back the id the server gave it, wrapped in RequestIdRaw.
     */
    @LogTag("51033")
    @POST("webapi/mac/v1/members/{member_id_code}/{member_id}/inquiries")
    Single<RequestIdRaw> createDoctorRequest(@Path("member_id_code") int idCode,
                                          @Path("member_id") String id,
                                          @Body DoctorRequestBodyObject cancelRequestBodyObject);

    /**
     * Changes only the status sub-resource of the request, using the same body type as the
     * whole-request update.
     */
    @LogTag("51034")
    @PATCH("webapi/mac/v1/members/{member_id_code}/{member_id}/inquiries/{request_id}/status")
    Completable updateRequestStatus(@Path("member_id_code") int idCode,
                            @Path("member_id") String id,
                            @Path("request_id") int requestId,
                            @Body DoctorRequestBodyObject requestBodyObject);


    /**
     * The document_id path segment is filled from approvalId.
     */
    @LogTag("51035")
    @GET("webapi/mac/v1/members/{member_id_code}/{member_id}/approvals/{document_id}")
    Single<TermsOfUseResponseBody> getTermsOfUse(@Path("member_id_code") int idCode,
                                              @Path("member_id") String id,
                                              @Path("document_id") String approvalId);

    /**
     * Unlike the other request calls, the request id is a String here, and this PATCH returns a
     * body instead of a Completable.
     */
    @LogTag("51037")
    @PATCH("webapi/mac/v1/members/{member_id_code}/{member_id}/inquiries/{request_id}/viewed")
    Single<PatientRequestAsViewedRaw> markRequestAsViewed(@Path("member_id_code") int idCode,
                                                       @Path("member_id") String id,
                                                       @Path("request_id") String requestId);

}
