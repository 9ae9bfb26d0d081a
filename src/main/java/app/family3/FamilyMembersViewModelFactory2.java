/*
 * Dependency provider that builds a new FamilyMembersViewModel on every get() from six providers.
 * The providers hold, in order, the error manager, error mapper, repository, authenticated-user
 * lookup, member info use case and list mapper, matching the constructor positions.
 */
package app.family3;

import app.customer.CustomerRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMemberFullInfoUseCase;
import familymembers2.GetAuthenticatedUser;

import mappers.FullMemberListMapper;

import javax.inject.Provider;

public final class FamilyMembersViewModelFactory2 implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public final Provider<CustomerRepository> customerRepositoryProvider;

    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public final Provider<FamilyMemberFullInfoUseCase> getFamilyMemberInfoProvider;

    public final Provider<FullMemberListMapper> fullMemberListMapperProvider;

    /**
     * Nothing is fetched here; each dependency is obtained only when get() runs.
     */
    public FamilyMembersViewModelFactory2(Provider<ErrorManager> provider,
                                          Provider<ErrorMapper> provider2,
                                          Provider<CustomerRepository> provider3,
                                          Provider<GetAuthenticatedUser> provider4,
                                          Provider<FamilyMemberFullInfoUseCase> provider5,
                                          Provider<FullMemberListMapper> provider6) {

        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.customerRepositoryProvider = provider3;
        this.getAuthenticatedUserProvider = provider4;
        this.getFamilyMemberInfoProvider = provider5;
        this.fullMemberListMapperProvider = provider6;
    }

    @Override
    public Object get() {
        // The view model's constructor null-checks each of these values, so a provider that
        // returns null makes this call throw NullPointerException.
        return new FamilyMembersViewModel(errorManagerProvider.get(),
                errorMapperProvider.get(),
                customerRepositoryProvider.get(),
                getAuthenticatedUserProvider.get(),
                getFamilyMemberInfoProvider.get(),
                fullMemberListMapperProvider.get());
    }
}
