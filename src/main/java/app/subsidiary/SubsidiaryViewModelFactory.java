/*
 * Builds a SubsidiaryViewModel from three javax.inject Providers: the repository, the
 * authenticated-user use case and the date checker. Each provider is resolved only when get is
 * called. Each get returns a new view model with its own subjects and disposables, so a caller
 * that needs one shared instance must keep the first.
 */
package app.subsidiary;

import app.member3.MemberRepository;

import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

import subsidiary.DateChecker;

public final class SubsidiaryViewModelFactory implements Provider {
    public final Provider<MemberRepository> subsidiaryRepositoryProvider;
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final Provider<DateChecker> subsidiaryConditionsHelperProvider;

    public SubsidiaryViewModelFactory(final Provider<MemberRepository> subsidiaryRepositoryProvider, final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider, final Provider<DateChecker> subsidiaryConditionsHelperProvider) {
        this.subsidiaryRepositoryProvider = subsidiaryRepositoryProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
        this.subsidiaryConditionsHelperProvider = subsidiaryConditionsHelperProvider;
    }

    @Override
    public final Object get() {
        return new SubsidiaryViewModel(this.subsidiaryRepositoryProvider.get(), this.getAuthenticatedUserProvider.get(), this.subsidiaryConditionsHelperProvider.get());
    }
}
