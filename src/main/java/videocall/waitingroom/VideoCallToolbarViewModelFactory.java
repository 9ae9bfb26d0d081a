/*
 * Dependency-injection provider that builds a new VideoCallToolbarViewModel on every get call. It
 * takes the error manager, error mapper and resource helper from their own providers at that
 * moment.
 */
package videocall.waitingroom;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

/**
 * Provides {@link VideoCallToolbarViewModel} instances.
 */
public final class VideoCallToolbarViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public final Provider<ResourceHelper> resourceProviderProvider;

    public VideoCallToolbarViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<ResourceHelper> resourceProviderProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public final Object get() {
        // Each dependency is fetched per call, so each view model gets whatever its providers
        // return at that time.
        return new VideoCallToolbarViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get());
    }
}
