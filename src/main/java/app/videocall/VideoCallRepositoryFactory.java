package app.videocall;

import com.google.gson.Gson;

import servertime.ServerTimeHolder;
import app.videoapi.VideoCallApiService;
import app.videocall2.VideoCallDetailsMapper;
import app.videocall2.VideoCallUpdateStatusMapper;

public final class VideoCallRepositoryFactory implements qf0.a_2 {
    public final qf0.a_2<VideoCallDetailsMapper> appointmentDetailsMapperProvider;
    public final qf0.a_2<Gson> gsonProvider;
    public final qf0.a_2<VideoCallApiService> serviceProvider;
    public final qf0.a_2<ServerTimeHolder> serverTimeHolderProvider;
    public final qf0.a_2<VideoCallUpdateStatusMapper> updateStatusMapperProvider;

    /**
     * Parameter order differs from field order. get() must pass values in the constructor's order,
     * not the field order.
     */
    public VideoCallRepositoryFactory(qf0.a_2<VideoCallApiService> serviceProvider, qf0.a_2<ServerTimeHolder> serverTimeHolderProvider, qf0.a_2<Gson> gsonProvider, qf0.a_2<VideoCallDetailsMapper> appointmentDetailsMapperProvider, qf0.a_2<VideoCallUpdateStatusMapper> updateStatusMapperProvider) {
        this.serviceProvider = serviceProvider;
        this.serverTimeHolderProvider = serverTimeHolderProvider;
        this.gsonProvider = gsonProvider;
        this.appointmentDetailsMapperProvider = appointmentDetailsMapperProvider;
        this.updateStatusMapperProvider = updateStatusMapperProvider;
    }

    @Override
    public final Object get() {
        // Each call queries every provider and builds a new repository: service, server time,
        // gson, details mapper, status mapper.
        return new VideoCallRepositoryImpl(serviceProvider.get(), serverTimeHolderProvider.get(), gsonProvider.get(), appointmentDetailsMapperProvider.get(), updateStatusMapperProvider.get());
    }
}
