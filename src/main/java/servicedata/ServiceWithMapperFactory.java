/*
 * Injection provider that builds a new service and mapper pair on each get, asking both wrapped
 * providers for values during that call.
 */
package servicedata;

import app.videos.VideoCategoryApi;

import dalveren.VideoAppointmentMapper;
import javax.inject.Provider;

public final class ServiceWithMapperFactory implements Provider<ServiceWithMapper> {
    public final Provider<VideoCategoryApi> serviceFactory;
    public final Provider<VideoAppointmentMapper> mapperFactory;

    public ServiceWithMapperFactory(Provider<VideoCategoryApi> serviceFactory, Provider<VideoAppointmentMapper> mapperFactory) {
        this.serviceFactory = serviceFactory;
        this.mapperFactory = mapperFactory;
    }

    @Override
    public ServiceWithMapper get() {
        // A null from either provider makes the pair's constructor throw.
        return new ServiceWithMapper(serviceFactory.get(), mapperFactory.get());
    }
}
