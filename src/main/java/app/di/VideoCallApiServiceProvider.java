/*
 * Creates a Retrofit proxy for the VideoCallApiService interface from the provided Retrofit on
 * each get. The RepositoryModule is only null-checked, and a null result fails with the @Provides
 * message.
 */
package app.di;

import retrofit2.Retrofit;
import app.videoapi.VideoCallApiService;

import java.util.Objects;

import javax.inject.Provider;

public final class VideoCallApiServiceProvider implements Provider {
    public final RepositoryModule module;
    public final Provider<Retrofit> retrofitProvider;

    public VideoCallApiServiceProvider(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        RepositoryModule module = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        // Calling getClass throws NullPointerException when the module is null. This runs after
        // the Retrofit provider has already been called.
        module.getClass();
        VideoCallApiService videoCallApiService = retrofit.create(VideoCallApiService.class);
        Objects.requireNonNull(videoCallApiService, "Cannot return null from a non-@Nullable @Provides method");
        return videoCallApiService;
    }
}
