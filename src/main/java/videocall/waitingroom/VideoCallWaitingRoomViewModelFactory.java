package videocall.waitingroom;

import appointment.model2.CodeProvider;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import app.memberdata.MemberDataRepository;

import servertime.ServerTimeHolder;

/**
 * Provides {@link VideoCallWaitingRoomViewModel} instances.
 */
public final class VideoCallWaitingRoomViewModelFactory implements qf0.a_2 {

    public final qf0.a_2<ErrorManager> errorManagerProvider;

    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public final qf0.a_2<MemberDataRepository> memberDataRepositoryProvider;

    public final qf0.a_2<CodeProvider> tokenHolderProvider;

    public final qf0.a_2<ServerTimeHolder> serverTimeHolderProvider;

    public final qf0.a_2<ResourceHelper> resourceProviderProvider;

    /**
     * Each provider is kept unread until get is called.
     */
    public VideoCallWaitingRoomViewModelFactory(qf0.a_2<ErrorManager> errorManagerProvider, qf0.a_2<ErrorMapper> errorMapperProvider, qf0.a_2<MemberDataRepository> memberDataRepositoryProvider, qf0.a_2<CodeProvider> tokenHolderProvider, qf0.a_2<ServerTimeHolder> serverTimeHolderProvider, qf0.a_2<ResourceHelper> resourceProviderProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.memberDataRepositoryProvider = memberDataRepositoryProvider;
        this.tokenHolderProvider = tokenHolderProvider;
        this.serverTimeHolderProvider = serverTimeHolderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Builds a new model per call, reading each dependency from its provider at that moment. The
     * argument order must match the constructor: memberDataRepositoryProvider feeds
     * videoCallWaitingRoomRepository, and tokenHolderProvider feeds tokenHolder.
     */
    @Override
    public final Object get() {
        return new VideoCallWaitingRoomViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.memberDataRepositoryProvider.get(), this.tokenHolderProvider.get(), this.serverTimeHolderProvider.get(), this.resourceProviderProvider.get());
    }
}
