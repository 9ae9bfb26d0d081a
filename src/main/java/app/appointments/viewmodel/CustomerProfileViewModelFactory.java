/*
 * Builds a CustomerProfileViewModel from six injected providers. Every get call asks each provider
 * for its current instance and returns a new view model, so two calls never share one.
 */
package app.appointments.viewmodel;

import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;
import javax.inject.Provider;

public final class CustomerProfileViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public CustomerProfileViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<ResourceHelper> resourceProviderProvider, Provider<FamilyMembersRepository> userRepositoryProvider, Provider<FamilyMembersColorsProvider> familyMembersColorsProvider, Provider<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override
    public final Object get() {
        return new CustomerProfileViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProvider.get(), this.getAuthenticatedUserProvider.get());
    }
}
