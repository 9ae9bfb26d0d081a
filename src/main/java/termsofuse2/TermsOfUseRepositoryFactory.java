package termsofuse2;

import termsofuse.api.TermsOfUseApi;

import termsofuse.mapper.TermsOfUseMapper;

/**
 * Each get() builds a new repository with an api and a mapper taken from their providers.
 */
public final class TermsOfUseRepositoryFactory implements qf0.a_2<TermsOfUseRepository> {

    public final qf0.a_2<TermsOfUseApi> apiFactory;
    public final qf0.a_2<TermsOfUseMapper> mapperFactory;

    public TermsOfUseRepositoryFactory(qf0.a_2<TermsOfUseApi> apiFactory, qf0.a_2<TermsOfUseMapper> mapperFactory) {
        this.apiFactory = apiFactory;
        this.mapperFactory = mapperFactory;
    }

    @Override
    public TermsOfUseRepository get() {
        return new TermsOfUseRepository(apiFactory.get(), mapperFactory.get());
    }
}
