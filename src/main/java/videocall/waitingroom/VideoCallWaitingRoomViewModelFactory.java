/*
 * Dependency-injection provider that builds a new VideoCallWaitingRoomViewModel on every get call.
 * It holds one provider per constructor argument and reads each of them only when get runs. The
 * providers go to the constructor in its parameter order, with the member data provider filling
 * the repository slot.
 */
package videocall.waitingroom;

import appointment.model2.CodeProvider;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import app.memberdata.MemberDataRepository;

import servertime.ServerTimeHolder;
import javax.inject.Provider;

/**
 * Provides {@link VideoCallWaitingRoomViewModel} instances.
 */
public final class VideoCallWaitingRoomViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    /**
     * Supplies the repository that joinWaitingRoom calls for member eligibility.
     */
    public final Provider<MemberDataRepository> memberDataRepositoryProvider;

    public final Provider<CodeProvider> tokenHolderProvider;

    public final Provider<ServerTimeHolder> serverTimeHolderProvider;

    public final Provider<ResourceHelper> resourceProviderProvider;

    public VideoCallWaitingRoomViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<MemberDataRepository> memberDataRepositoryProvider, Provider<CodeProvider> tokenHolderProvider, Provider<ServerTimeHolder> serverTimeHolderProvider, Provider<ResourceHelper> resourceProviderProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.memberDataRepositoryProvider = memberDataRepositoryProvider;
        this.tokenHolderProvider = tokenHolderProvider;
        this.serverTimeHolderProvider = serverTimeHolderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a separate view model with its own disposables and first-load flag, so
        // a new instance logs its first screen again.
        return new VideoCallWaitingRoomViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.memberDataRepositoryProvider.get(), this.tokenHolderProvider.get(), this.serverTimeHolderProvider.get(), this.resourceProviderProvider.get());
    }
}
