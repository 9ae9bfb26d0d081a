package app.appointments.viewmodel;

import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

/**
 * Each get() builds a new CustomerProfileViewModel and calls get() on all six providers every
 * time.
 */
public final class CustomerProfileViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;
    public final qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final qf0.a_2<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final qf0.a_2<ResourceHelper> resourceProviderProvider;
    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;

    public CustomerProfileViewModelFactory(qf0.a_2<ErrorManager> errorManagerProvider, qf0.a_2<ErrorMapper> errorMapperProvider, qf0.a_2<ResourceHelper> resourceProviderProvider, qf0.a_2<FamilyMembersRepository> userRepositoryProvider, qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProvider, qf0.a_2<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override
    public final Object get() {
        // Arguments must follow the ViewModel constructor order: error manager, error mapper,
        // resources, repository, colours, authenticated user. Swapping two providers of the same
        // type would still compile.
        return new CustomerProfileViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProvider.get(), this.getAuthenticatedUserProvider.get());
    }
}
