/*
 * Builds a new DateAndPlaceViewModel on each get() from five providers: the coordinator holder,
 * obligations source, resource helper, error manager and error mapper, each queried at call time.
 */
package app.obligation;

import app.coordinator.CoordinatorHolder;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.obligations.ObligationsDataSource;

import javax.inject.Provider;

import app.common2.ResourceHelper;

public final class DateAndPlaceViewModelFactory
implements Provider {
    public final Provider<CoordinatorHolder> coordinatorProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<ObligationsDataSource> obligationsRepositoryProvider;
    public final Provider<ResourceHelper> resourceProvider;

    /**
     * Parameter order matches the view model's own constructor: coordinator, obligations,
     * resources, error manager, error mapper. No provider is queried until get().
     */
    public DateAndPlaceViewModelFactory(Provider<CoordinatorHolder> coordinatorProvider, Provider<ObligationsDataSource> obligationsRepositoryProvider, Provider<ResourceHelper> resourceProvider, Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.coordinatorProvider = coordinatorProvider;
        this.obligationsRepositoryProvider = obligationsRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public Object get() {
        // Providers are queried in constructor order, with the error mapper queried last inside
        // the call, so a provider that throws stops the build before any view model exists.
        CoordinatorHolder coordinatorHolder = this.coordinatorProvider.get();
        ObligationsDataSource obligationsDataSource = this.obligationsRepositoryProvider.get();
        ResourceHelper resourceHelper = this.resourceProvider.get();
        ErrorManager errorManager = this.errorManagerProvider.get();
        return new DateAndPlaceViewModel(coordinatorHolder, obligationsDataSource, resourceHelper, errorManager, this.errorMapperProvider.get());
    }
}
