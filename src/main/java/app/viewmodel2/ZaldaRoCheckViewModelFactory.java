package app.viewmodel2;

import app.common2.ResourceHelper;

import familymembers2.GetAuthenticatedUser;

import errordialog.ErrorManager;

import app.errordialog.ErrorMapper;

import lannerex.repository.ZaldaRoCheckAvailabilityRepository;

import qf0.a_2;

/**
 * Each get builds a new ZaldaRoCheckViewModel from the current values of five providers. The
 * providers are read on every call, not cached.
 */
public final class ZaldaRoCheckViewModelFactory implements a_2
{
    public final a_2<ZaldaRoCheckAvailabilityRepository> availabilityRepositoryProvider;
    public final a_2<ResourceHelper> resourceProviderProvider;
    public final a_2<GetAuthenticatedUser> authenticatedUserProvider;
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;
    public ZaldaRoCheckViewModelFactory
            (
                a_2<ZaldaRoCheckAvailabilityRepository> availabilityRepositoryProvider,
                a_2<ResourceHelper> resourceProviderProvider,
                a_2<GetAuthenticatedUser> authenticatedUserProvider,
                a_2<ErrorManager> errorManagerProvider,
                a_2<ErrorMapper> errorMapperProvider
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
        // The argument order must match the view model constructor: repository, resource helper,
        // authenticated user, error manager, error mapper.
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
