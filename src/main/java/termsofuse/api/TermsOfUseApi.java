package termsofuse.api;

import app.rx2.Single;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.model.termsofuse.TermsOfUseRaw;
import com.renletix.obnetec.api.model.termsofuse.TermsOfUseRequestBody;

import app.http.Body;
import app.http.Endpoint;
import app.http.Path2;

public interface TermsOfUseApi {
    /**
     * memberIdCode is an int and memberId a string; each fills its matching {…} path segment.
     */
    @LogTag("51088")
    @Endpoint("webapi/mac/v1/members/{member_id_code}/{member_id}/online/terms")
    Single<TermsOfUseRaw> fetchTermsOfUse(@Body TermsOfUseRequestBody termsOfUseRequestBody, @Path2("member_id_code") int memberIdCode, @Path2("member_id") String memberId
    );
}
