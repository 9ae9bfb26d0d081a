/*
 * Provider that creates a new StartedViewModel on every get, so start() runs once for each
 * instance it returns. ErrorManager and ErrorMapper are fetched from their providers on each call.
 */
package app.viewmodel;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class StartedViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public StartedViewModelFactory(
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Declared to return Object, so callers cast to StartedViewModel.
        return new StartedViewModel(errorManagerProvider.get(), errorMapperProvider.get());
    }

}
