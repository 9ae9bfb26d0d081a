/*
 * Declares one asynchronous call that yields the terms of use as an Rx Single, given a request
 * body, an int authentication header and an accept-language string.
 */
package termsofuse;

import com.renletix.obnetec.api.model.termsofuse.TermsOfUse;
import com.renletix.obnetec.api.model.termsofuse.TermsOfUseRequestBody;

import io.reactivex.Single;

public interface TermsOfUseService {

    Single<TermsOfUse> fetchTermsOfUse(TermsOfUseRequestBody termsOfUseRequestBody, int authenticationHeader, String acceptLanguage);

}
