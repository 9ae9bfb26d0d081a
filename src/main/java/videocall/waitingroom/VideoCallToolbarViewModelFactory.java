package videocall.waitingroom;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

/**
 * Provides {@link VideoCallToolbarViewModel} instances.
 */
public final class VideoCallToolbarViewModelFactory implements qf0.a_2 {

    public final qf0.a_2<ErrorManager> errorManagerProvider;

    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public final qf0.a_2<ResourceHelper> resourceProviderProvider;

    public VideoCallToolbarViewModelFactory(qf0.a_2<ErrorManager> errorManagerProvider, qf0.a_2<ErrorMapper> errorMapperProvider, qf0.a_2<ResourceHelper> resourceProviderProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Each call builds a new model and reads every dependency from its provider at that moment.
     */
    @Override
    public final Object get() {
        return new VideoCallToolbarViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get());
    }
}
