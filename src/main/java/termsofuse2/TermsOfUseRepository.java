/*
 * Fetches terms of use through the API and converts the result with the mapper, exposing the
 * outcome as an RxJava Single.
 */
package termsofuse2;

import com.renletix.obnetec.api.model.termsofuse.TermsOfUse;
import com.renletix.obnetec.api.model.termsofuse.TermsOfUseRequestBody;

import io.reactivex.Single;

import termsofuse.TermsOfUseService;

import termsofuse.api.TermsOfUseApi;

import termsofuse.mapper.TermsOfUseMapper;

public final class TermsOfUseRepository implements TermsOfUseService {
    public TermsOfUseApi api;
    public TermsOfUseMapper mapper;

    public TermsOfUseRepository(TermsOfUseApi api, TermsOfUseMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Single<TermsOfUse> fetchTermsOfUse(TermsOfUseRequestBody termsOfUseRequestBody, int id, String type) {
        // map applies the mapper to the single emitted value; API errors pass through unchanged,
        // and an exception from the mapper becomes the Single's error.
        return this.api.fetchTermsOfUse(termsOfUseRequestBody, id, type).map(this.mapper);
    }
}
