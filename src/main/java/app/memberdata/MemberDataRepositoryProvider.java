package app.memberdata;

import app.videocall.VideoCallRepository;

/**
 * Builds a new repository on every get(), each one wrapping whatever data source the provider
 * returns at that moment.
 */
public final class MemberDataRepositoryProvider implements qf0.a_2 {
    public final qf0.a_2<VideoCallRepository> dataSourceProvider;

    public MemberDataRepositoryProvider(qf0.a_2<VideoCallRepository> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        return new MemberDataRepositoryImpl(dataSourceProvider.get());
    }
}
