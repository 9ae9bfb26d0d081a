package seniority;

import com.renletix.obnetec.api.insurance.model.InsurancePdfRaw;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The member's seniority certificate, a PDF document in Base64 (shared from the seniority dialog).
 */
public interface SeniorityApi {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/insurance/seniority/certificate")
    Single<InsurancePdfRaw> getSeniorityCertificate(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId);
}
