/*
 * Builds a new MemberDataRepositoryImpl on every get(), wiring in whatever VideoCallRepository the
 * injected provider returns at that call.
 */
package app.memberdata;

import app.videocall.VideoCallRepository;
import javax.inject.Provider;

public final class MemberDataRepositoryProvider implements Provider {
    public final Provider<VideoCallRepository> dataSourceProvider;

    public MemberDataRepositoryProvider(Provider<VideoCallRepository> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        return new MemberDataRepositoryImpl(dataSourceProvider.get());
    }
}
