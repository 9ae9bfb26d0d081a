package visitsummarydata;

import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDetailsModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The visit summaries service: one visit's summary of a member (provider, recommendations,
 * follow-up, and the approvals, drugs, referrals and tutorials given at the visit).
 */
public interface VisitSummaryService {
    /** medical_record is sent only when the summary is opened from a medical record. */
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/visits/{visit_id}/summary")
    Single<VisitSummaryDetailsModel> getVisitSummary(@Path("member_id_code") String memberIdCode, @Path("member_id") String memberId,
            @Path("visit_id") String visitId, @Query("medical_record") Long medicalRecord);
}
