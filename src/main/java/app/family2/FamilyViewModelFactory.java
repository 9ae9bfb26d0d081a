package app.family2;

import app.common2.ResourceHelper;

import app.errormapping.ErrorMapper;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import qf0.a_2;

/**
 * get() builds a new FamilyViewModel on every call and returns it as Object, so callers cast.
 */
public final class FamilyViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;
    public final a_2<FamilyMembersRepository> userRepositoryProvider;
    public final a_2<FamilyMembersColorsProvider> familyMembersColorsProviderProvider;
    public final a_2<ResourceHelper> resourceProviderProvider;
    public final a_2<GetAuthenticatedUser> getAuthenticatedUserProvider;

    /**
     * Only stores the providers; none is asked for a value until get().
     */
    public FamilyViewModelFactory(final a_2<ErrorManager> errorManagerProvider, final a_2<ErrorMapper> errorMapperProvider, final a_2<FamilyMembersRepository> userRepositoryProvider, final a_2<FamilyMembersColorsProvider> familyMembersColorsProviderProvider, final a_2<ResourceHelper> resourceProviderProvider, final a_2<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.familyMembersColorsProviderProvider = familyMembersColorsProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override
    public final Object get() {
        // Every provider's get() runs on each call, in constructor argument order.
        return new FamilyViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProviderProvider.get(), this.resourceProviderProvider.get(), this.getAuthenticatedUserProvider.get());
    }
}
