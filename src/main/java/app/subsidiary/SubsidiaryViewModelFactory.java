package app.subsidiary;

import app.member3.MemberRepository;

import familymembers2.GetAuthenticatedUser;

import qf0.a_2;

import subsidiary.DateChecker;

/**
 * get() builds a new SubsidiaryViewModel on every call, asking each provider for its value at that
 * moment.
 */
public final class SubsidiaryViewModelFactory implements a_2 {
    public final a_2<MemberRepository> subsidiaryRepositoryProvider;
    public final a_2<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final a_2<DateChecker> subsidiaryConditionsHelperProvider;

    public SubsidiaryViewModelFactory(final a_2<MemberRepository> subsidiaryRepositoryProvider, final a_2<GetAuthenticatedUser> getAuthenticatedUserProvider, final a_2<DateChecker> subsidiaryConditionsHelperProvider) {
        this.subsidiaryRepositoryProvider = subsidiaryRepositoryProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
        this.subsidiaryConditionsHelperProvider = subsidiaryConditionsHelperProvider;
    }

    @Override
    public final Object get() {
        return new SubsidiaryViewModel(this.subsidiaryRepositoryProvider.get(), this.getAuthenticatedUserProvider.get(), this.subsidiaryConditionsHelperProvider.get());
    }
}
