package servicedata;

import eg0.j_2;

import app.videos.VideoCategoryApi;

import dalveren.VideoAppointmentMapper;

public final class ServiceWithMapper {
    public final VideoCategoryApi service;
    public final VideoAppointmentMapper mapper;

    /**
     * Pairs a video category api with an appointment mapper. Both are fixed once constructed.
     */
    public ServiceWithMapper(VideoCategoryApi service, VideoAppointmentMapper mapper) {
        j_2.g(service, "service");
        j_2.g(mapper, "mapper");
        this.service = service;
        this.mapper = mapper;
    }
}
