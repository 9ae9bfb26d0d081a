package service;

import com.renletix.obnetec.api.brirera.model.ChangeBrireRaEligibilityRaw;

import app.doctor4.BrireRaRaw;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The associated-doctor service: the change eligibility takes the member's code and padded id
 * apart, the doctor's record takes them joined.
 */
public interface AssociatedDoctorService {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/associated_doctor/change_eligibility")
    Single<ChangeBrireRaEligibilityRaw> getBrireRa(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId);

    @GET("esbapi/mac/v1/members/{member}/associated_doctor")
    Single<BrireRaRaw> getBrireRaInfo(@Path("member") String member);
}
