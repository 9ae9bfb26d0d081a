/*
 * Builds FamilyMemberViewModel for javax.inject-style injection. It holds one Provider for each
 * constructor dependency and resolves them only when get is called.
 */
package app.refund2;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetCustomerInfo;

import javax.inject.Provider;

import errormapping.ErrorMapper;
import app.common2.ResourceHelper;

public final class FamilyMemberViewModel_Factory implements Provider {
    public final Provider<GetAuthenticatedUser> authenticatedUserProvider;
    public final Provider<GetCustomerInfo> customerInfoProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<FamilyMembersColorsProvider> familyColorsProvider;

    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until get
     * runs.
     */
    public FamilyMemberViewModel_Factory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<ResourceHelper> resourceProviderProvider, Provider<FamilyMembersRepository> userRepositoryProvider, Provider<FamilyMembersColorsProvider> familyColorsProvider, Provider<GetAuthenticatedUser> authenticatedUserProvider, Provider<GetCustomerInfo> customerInfoProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.familyColorsProvider = familyColorsProvider;
        this.authenticatedUserProvider = authenticatedUserProvider;
        this.customerInfoProvider = customerInfoProvider;
    }

    /**
     * Each call asks every provider again and returns a new view model. The arguments follow the
     * constructor's order: error manager, error mapper, resources, repository, colors,
     * authenticated user, customer info. A change to that order must be copied here. Because the
     * Provider type is raw, the result is an Object that callers cast.
     */
    @Override
    public final Object get() {
        return new FamilyMemberViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get(), this.userRepositoryProvider.get(), this.familyColorsProvider.get(), this.authenticatedUserProvider.get(), this.customerInfoProvider.get());
    }
}
