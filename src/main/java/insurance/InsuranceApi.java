/*
 * Declares Retrofit endpoints for member insurance data. Each call returns an RxJava Single that
 * emits one parsed response or an error. A request is made only when a Single is subscribed.
 */
package insurance;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.insurance.model.InsurancePdfRaw;
import com.renletix.obnetec.api.model.insurance.InsuranceSeniorityRaw;
import com.renletix.obnetec.api.model.insurance.MembersInsurancesEligibilityRaw;
import com.renletix.obnetec.api.model.insurance.UpdateFamilyInsuranceRaw;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface InsuranceApi {
    /**
     * Both path segments are filled from the arguments, so the member is identified by the pair of
     * code and id.
     */
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/insurance/seniority")
    @LogTag("51126")
    Single<InsuranceSeniorityRaw> getInsuranceSeniority(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId);

    /**
     * The body is passed as an already serialized string, so callers must build its content
     * themselves.
     */
    @POST("esbapi/mac/v1/members/insurances/additional")
    @LogTag("51057")
    Single<UpdateFamilyInsuranceRaw> updateFamilyInsurance(@Body String body);

    /**
     * The filters value is sent as a single query parameter exactly as the caller formats it.
     */
    @GET("esbapi/mac/v1/members/insurances/additional/eligibilities")
    @LogTag("51056")
    Single<MembersInsurancesEligibilityRaw> getInsuranceEligibilities(@Query("filters") String filters);

    /**
     * Uses the webapi prefix, unlike the esbapi prefix of the other three calls.
     */
    @GET("webapi/mac/v1/members/{member_id_code}/{member_id}/insurance")
    @LogTag("51129")
    Single<InsurancePdfRaw> getInsurancePdf(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId);
}
