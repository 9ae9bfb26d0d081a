package melberen.remote;

import com.renletix.obnetec.api.model.melberen.MelbeRenValidUntilDateRaw;
import com.renletix.obnetec.api.model.melberen.ReasonCodeObject;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Visit-without-card service: for a member and a card loss reason it answers until when the visit
 * permit is valid ({"valid_until_dt": ...}).
 */
public interface MelbeRenApi {
    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/visit_without_card")
    Single<MelbeRenValidUntilDateRaw> getValidUntilDate(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Body ReasonCodeObject reasonCode);
}
