package app.servicemapping;

import app.fentetix.EvroNoMapper;
import app.summon.SummonService;

public final class SummonServiceRepositoryFactory implements qf0.a_2 {
    public final qf0.a_2<SummonService> serviceProvider;
    public final qf0.a_2<EvroNoMapper> mapperProvider;

    public SummonServiceRepositoryFactory(qf0.a_2<SummonService> service, qf0.a_2<EvroNoMapper> mapper) {
        this.serviceProvider = service;
        this.mapperProvider = mapper;
    }

    @Override
    public final Object get() {
        // Every get() builds a new repository and pulls fresh values from both providers.
        return new SummonServiceRepository(serviceProvider.get(), mapperProvider.get());
    }
}
