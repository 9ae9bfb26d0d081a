package app.preferred;

import app.coordinator.CoordinatorHolder;

import errordialog.ErrorManager;

import provider.mapping.ProviderToModelMapper;

import errors.ErrorMapper;

/**
 * Every get() builds a new view model, fetching each dependency from its provider at that moment.
 */
public final class PreferredProviderViewModel_Factory implements qf0.a_2 {
    public final qf0.a_2<CoordinatorHolder> coordinatorProvider;
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;
    public final qf0.a_2<ProviderToModelMapper> preferredProvidersMapperProvider;

    public PreferredProviderViewModel_Factory(qf0.a_2<CoordinatorHolder> provider, qf0.a_2<ProviderToModelMapper> provider2, qf0.a_2<ErrorManager> provider3, qf0.a_2<ErrorMapper> provider4) {
        this.coordinatorProvider = provider;
        this.preferredProvidersMapperProvider = provider2;
        this.errorManagerProvider = provider3;
        this.errorMapperProvider = provider4;
    }

    @Override
    public final Object get() {
        // The arguments follow the view model constructor order: coordinator, mapper, error
        // manager, error mapper.
        return new PreferredProviderViewModel(this.coordinatorProvider.get(), this.preferredProvidersMapperProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
