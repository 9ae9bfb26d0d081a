/*
 * Injection provider that builds a new repository on every get, pulling an API and a mapper from
 * its two providers at that moment rather than at construction.
 */
package termsofuse2;

import termsofuse.api.TermsOfUseApi;

import termsofuse.mapper.TermsOfUseMapper;
import javax.inject.Provider;

public final class TermsOfUseRepositoryFactory implements Provider<TermsOfUseRepository> {

    public final Provider<TermsOfUseApi> apiFactory;
    public final Provider<TermsOfUseMapper> mapperFactory;

    public TermsOfUseRepositoryFactory(Provider<TermsOfUseApi> apiFactory, Provider<TermsOfUseMapper> mapperFactory) {
        this.apiFactory = apiFactory;
        this.mapperFactory = mapperFactory;
    }

    @Override
    public TermsOfUseRepository get() {
        return new TermsOfUseRepository(apiFactory.get(), mapperFactory.get());
    }
}
