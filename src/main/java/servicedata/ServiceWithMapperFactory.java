package servicedata;

import app.videos.VideoCategoryApi;

import dalveren.VideoAppointmentMapper;

/**
 * Each get() builds a new pair with a service and a mapper taken from their providers.
 */
public final class ServiceWithMapperFactory implements qf0.a_2<ServiceWithMapper> {
    public final qf0.a_2<VideoCategoryApi> serviceFactory;
    public final qf0.a_2<VideoAppointmentMapper> mapperFactory;

    public ServiceWithMapperFactory(qf0.a_2<VideoCategoryApi> serviceFactory, qf0.a_2<VideoAppointmentMapper> mapperFactory) {
        this.serviceFactory = serviceFactory;
        this.mapperFactory = mapperFactory;
    }

    @Override
    public ServiceWithMapper get() {
        return new ServiceWithMapper(serviceFactory.get(), mapperFactory.get());
    }
}
