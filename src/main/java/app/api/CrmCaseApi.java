package app.api;

import com.renletix.obnetec.api.model.melvirel.ResponseCase;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The member's cases (the answers to service requests): one case with its messages and
 * extension, and marking a case as read.
 */
public interface CrmCaseApi {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/cases/{case_id}")
    Single<ResponseCase> getCase(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Path("case_id") String caseId);

    @PUT("esbapi/mac/v1/members/{member_id_code}/{member_id}/cases/{case_id}/read")
    Single<ResponseBody> markCaseRead(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Path("case_id") String caseId);
}
