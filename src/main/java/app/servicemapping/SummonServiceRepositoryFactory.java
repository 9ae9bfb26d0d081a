/*
 * A Provider that builds a new SummonServiceRepository on every get, taking a fresh value from the
 * service provider and then from the mapper provider each time.
 */
package app.servicemapping;

import app.fentetix.EvroNoMapper;
import app.summon.SummonService;
import javax.inject.Provider;

public final class SummonServiceRepositoryFactory implements Provider {
    public final Provider<SummonService> serviceProvider;
    public final Provider<EvroNoMapper> mapperProvider;

    public SummonServiceRepositoryFactory(Provider<SummonService> service, Provider<EvroNoMapper> mapper) {
        this.serviceProvider = service;
        this.mapperProvider = mapper;
    }

    @Override
    public final Object get() {
        return new SummonServiceRepository(serviceProvider.get(), mapperProvider.get());
    }
}
