/*
 * Provider that builds a new ServiceMapperHolder on each get, taking an ElmeTixApi and a LabMapper
 * from the two injected providers at that moment.
 */
package app.mapping2;

import elmetix.ElmeTixApi;
import mappers.LabMapper;
import javax.inject.Provider;

public final class ServiceMapperFactory implements Provider {


    public final Provider<ElmeTixApi> serviceProvider;

    public final Provider<LabMapper> mapperProvider;

    public ServiceMapperFactory(Provider<ElmeTixApi> serviceProvider, Provider<LabMapper> mapperProvider) {
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
    }


    @Override
    public final Object get() {
        return new ServiceMapperHolder(serviceProvider.get(), mapperProvider.get());
    }

}
