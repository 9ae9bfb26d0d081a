/*
 * A Provider that creates a new VideoCallRepositoryImpl on each get, pulling one value from each
 * of its five injected providers every time.
 */
package app.videocall;

import com.google.gson.Gson;

import servertime.ServerTimeHolder;
import app.videoapi.VideoCallApiService;
import app.videocall2.VideoCallDetailsMapper;
import app.videocall2.VideoCallUpdateStatusMapper;
import javax.inject.Provider;

public final class VideoCallRepositoryFactory implements Provider {
    public final Provider<VideoCallDetailsMapper> appointmentDetailsMapperProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<VideoCallApiService> serviceProvider;
    public final Provider<ServerTimeHolder> serverTimeHolderProvider;
    public final Provider<VideoCallUpdateStatusMapper> updateStatusMapperProvider;

    public VideoCallRepositoryFactory(Provider<VideoCallApiService> serviceProvider, Provider<ServerTimeHolder> serverTimeHolderProvider, Provider<Gson> gsonProvider, Provider<VideoCallDetailsMapper> appointmentDetailsMapperProvider, Provider<VideoCallUpdateStatusMapper> updateStatusMapperProvider) {
        this.serviceProvider = serviceProvider;
        this.serverTimeHolderProvider = serverTimeHolderProvider;
        this.gsonProvider = gsonProvider;
        this.appointmentDetailsMapperProvider = appointmentDetailsMapperProvider;
        this.updateStatusMapperProvider = updateStatusMapperProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor order of VideoCallRepositoryImpl: service, server time,
        // Gson, details mapper, update mapper. That order differs from the order in which the
        // fields are declared, so match them by name and not by position.
        return new VideoCallRepositoryImpl(serviceProvider.get(), serverTimeHolderProvider.get(), gsonProvider.get(), appointmentDetailsMapperProvider.get(), updateStatusMapperProvider.get());
    }
}
