/*
 * An injection factory that keeps one provider for each constructor dependency of
 * PreferredProviderViewModel. Nothing is resolved when the factory is built. Each get call fetches
 * every dependency from its provider and returns a new view model.
 */
package app.preferred;

import app.coordinator.CoordinatorHolder;

import errordialog.ErrorManager;

import provider.mapping.ProviderToModelMapper;

import errormapping.ErrorMapper;
import javax.inject.Provider;
public final class PreferredProviderViewModel_Factory implements Provider {
    public final Provider<CoordinatorHolder> coordinatorProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<ProviderToModelMapper> preferredProvidersMapperProvider;

    /**
     * The providers arrive in the view model's constructor order: coordinator, mapper, error
     * manager, then error mapper.
     */
    public PreferredProviderViewModel_Factory(Provider<CoordinatorHolder> provider, Provider<ProviderToModelMapper> provider2, Provider<ErrorManager> provider3, Provider<ErrorMapper> provider4) {
        this.coordinatorProvider = provider;
        this.preferredProvidersMapperProvider = provider2;
        this.errorManagerProvider = provider3;
        this.errorMapperProvider = provider4;
    }

    @Override
    public final Object get() {
        return new PreferredProviderViewModel(this.coordinatorProvider.get(), this.preferredProvidersMapperProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
