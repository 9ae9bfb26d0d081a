package app.mapping2;

import elmetix.ElmeTixApi;
import mappers.LabMapper;
import qf0.a_2;

public final class ServiceMapperFactory implements a_2 {


    public final a_2<ElmeTixApi> serviceProvider;

    public final a_2<LabMapper> mapperProvider;

    public ServiceMapperFactory(a_2<ElmeTixApi> serviceProvider, a_2<LabMapper> mapperProvider) {
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
    }


    /**
     * Each call builds a new holder and asks both providers again; nothing is cached.
     */
    @Override
    public final Object get() {
        return new ServiceMapperHolder(serviceProvider.get(), mapperProvider.get());
    }

}
