/*
 * Immutable pair of a video category API and an appointment mapper kept together; the constructor
 * rejects a null for either one.
 */
package servicedata;

import kotlin.jvm.internal.Intrinsics;

import app.videos.VideoCategoryApi;

import dalveren.VideoAppointmentMapper;

public final class ServiceWithMapper {
    public final VideoCategoryApi service;
    public final VideoAppointmentMapper mapper;

    public ServiceWithMapper(VideoCategoryApi service, VideoAppointmentMapper mapper) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.service = service;
        this.mapper = mapper;
    }
}
