/*
 * Dependency provider for ZaldaRoCheckViewModel, holding one provider per constructor argument.
 * The view model null-checks every argument, so a provider that yields null makes get throw. A
 * later get returns a different instance, so callers that want one shared view model must keep the
 * first result.
 */
package app.viewmodel2;

import app.common2.ResourceHelper;

import familymembers2.GetAuthenticatedUser;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import lannerex.repository.ZaldaRoCheckAvailabilityRepository;

import javax.inject.Provider;

/**
 * Each get builds a new ZaldaRoCheckViewModel from the current values of five providers. The
 * providers are read on every call, not cached.
 */
public final class ZaldaRoCheckViewModelFactory implements Provider
{
    public final Provider<ZaldaRoCheckAvailabilityRepository> availabilityRepositoryProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<GetAuthenticatedUser> authenticatedUserProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public ZaldaRoCheckViewModelFactory
            (
                Provider<ZaldaRoCheckAvailabilityRepository> availabilityRepositoryProvider,
                Provider<ResourceHelper> resourceProviderProvider,
                Provider<GetAuthenticatedUser> authenticatedUserProvider,
                Provider<ErrorManager> errorManagerProvider,
                Provider<ErrorMapper> errorMapperProvider
            )
    {
        super();
        this.availabilityRepositoryProvider = availabilityRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.authenticatedUserProvider = authenticatedUserProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get()
    {
        // Arguments follow the constructor's order: repository, resources, user, then the two
        // error helpers.
        return new ZaldaRoCheckViewModel
        (
            this.availabilityRepositoryProvider.get(),
            this.resourceProviderProvider.get(),
            this.authenticatedUserProvider.get(),
            this.errorManagerProvider.get(),
            this.errorMapperProvider.get()
        );
    }
}
