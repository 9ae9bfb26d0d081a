/*
 * Builds a FamilyViewModel from six javax.inject Providers, one for each constructor argument. The
 * constructor only stores the providers, and nothing is resolved until get runs. Each get asks
 * every provider for its current instance and returns a new view model, so whether dependencies
 * are shared depends on how each provider is scoped. A null from any provider makes the view model
 * constructor's not-null checks throw.
 */
package app.family2;

import app.common2.ResourceHelper;

import errormapping.ErrorMapper;
import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

public final class FamilyViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProviderProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public FamilyViewModelFactory(final Provider<ErrorManager> errorManagerProvider, final Provider<ErrorMapper> errorMapperProvider, final Provider<FamilyMembersRepository> userRepositoryProvider, final Provider<FamilyMembersColorsProvider> familyMembersColorsProviderProvider, final Provider<ResourceHelper> resourceProviderProvider, final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.familyMembersColorsProviderProvider = familyMembersColorsProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's order: error manager, error mapper, repository,
        // colors provider, resource helper, then the authenticated-user use case.
        return new FamilyViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProviderProvider.get(), this.resourceProviderProvider.get(), this.getAuthenticatedUserProvider.get());
    }
}
