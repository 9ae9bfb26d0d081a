/*
 * Retrofit endpoint that POSTs a terms-of-use request body, filling the member id code and member
 * id into the URL path. It returns an RxJava Single that emits one TermsOfUseRaw or an error.
 */
package termsofuse.api;

import io.reactivex.Single;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.model.termsofuse.TermsOfUseRaw;
import com.renletix.obnetec.api.model.termsofuse.TermsOfUseRequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TermsOfUseApi {
    @LogTag("51088")
    @POST("webapi/mac/v1/members/{member_id_code}/{member_id}/online/terms")
    Single<TermsOfUseRaw> fetchTermsOfUse(@Body TermsOfUseRequestBody termsOfUseRequestBody, @Path("member_id_code") int memberIdCode, @Path("member_id") String memberId
    );
}
