/*
 * A javax.inject Provider that builds a new TreatmentCodeSelectionViewModel on each get call,
 * fetching each of its five dependencies from its own provider at that moment. The constructor
 * only stores the providers, so no dependency is obtained until get runs.
 */
package app.obligation.treatment;

import app.common2.ResourceHelper;
import app.coordinator.CoordinatorHolder;
import app.obligations.ObligationsHolder;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class TreatmentCodeSelectionViewModelFactory implements Provider {
    public final Provider<CoordinatorHolder> coordinatorProvider;
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;
    public final Provider<ResourceHelper> resourceProvider;
    public final Provider<ObligationsHolder> searchableRepository;

    public TreatmentCodeSelectionViewModelFactory(
            Provider<ErrorManager> errorManager,
            Provider<ErrorMapper> errorMapper,
            Provider<CoordinatorHolder> coordinatorProvider,
            Provider<ObligationsHolder> searchableRepository,
            Provider<ResourceHelper> resourceProvider
    ) {
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
        this.coordinatorProvider = coordinatorProvider;
        this.searchableRepository = searchableRepository;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        // Each call returns a separate view model; the arguments follow the view model
        // constructor's order, and whether dependencies are shared between view models is up to
        // the providers.
        return new TreatmentCodeSelectionViewModel(
                this.errorManager.get(),
                this.errorMapper.get(),
                this.coordinatorProvider.get(),
                this.searchableRepository.get(),
                this.resourceProvider.get()
        );
    }
}
