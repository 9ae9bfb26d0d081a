package flutter.host;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

/**
 * Builds a new ObligationViewModel on every get(), and nothing is cached.
 */
public final class ObligationViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    @Override
    public final Object get() {
        // Each dependency is taken from its provider at call time.
        return new ObligationViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }

    public ObligationViewModelFactory(qf0.a_2<ErrorManager> errorManagerProvider, qf0.a_2<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }
}
