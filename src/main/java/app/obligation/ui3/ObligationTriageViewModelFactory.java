/*
 * Creates a new ObligationTriageViewModel on each get() call, fetching the error manager, error
 * mapper, resource helper and coordinator holder from their providers at that time. The view model
 * then reads the coordinator out of the holder once, in its constructor.
 */
package app.obligation.ui3;

import app.common2.ResourceHelper;
import app.coordinator.CoordinatorHolder;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

/**
 * Factory to create [ObligationTriageViewModel].
 */
public final class ObligationTriageViewModelFactory implements Provider<Object> {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<ResourceHelper> resourceProvider;
    public final Provider<CoordinatorHolder> coordinatorProvider;

    public ObligationTriageViewModelFactory(
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider,
            Provider<ResourceHelper> resourceProvider,
            Provider<CoordinatorHolder> coordinatorProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.resourceProvider = resourceProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public final Object get() {
        // Argument order matches the constructor, with resources before the coordinator holder.
        return new ObligationTriageViewModel(
                errorManagerProvider.get(),
                errorMapperProvider.get(),
                resourceProvider.get(),
                coordinatorProvider.get());
    }
}
