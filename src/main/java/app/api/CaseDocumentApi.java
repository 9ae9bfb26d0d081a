package app.api;

import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * A case's printable decision documents, one page at a time (base64 content and type).
 */
public interface CaseDocumentApi {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/cases/{case_id}/documents/{page}")
    Single<DocumentApiResponse> getCaseDocument(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId,
                                                @Path("case_id") String caseId, @Path("page") int page);
}
