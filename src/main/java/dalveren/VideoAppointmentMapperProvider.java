/*
 * An injection provider that builds a new VideoAppointmentMapper on each get(), passing it the
 * server time holder that its own provider returns at that call.
 */
package dalveren;

import javax.inject.Provider;

import servertime.ServerTimeHolder;

public final class VideoAppointmentMapperProvider implements Provider<VideoAppointmentMapper> {
    public final Provider<ServerTimeHolder> provider;

    public VideoAppointmentMapperProvider(Provider<ServerTimeHolder> provider) {
        this.provider = provider;
    }

    @Override
    public VideoAppointmentMapper get() {
        return new dalveren.VideoAppointmentMapper(provider.get());
    }
}
