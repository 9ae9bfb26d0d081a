/*
 * Dependency provider that builds a new TermsOfUseViewModel on every get(), pulling one value from
 * each of four providers. This constructor takes the terms service holder and user lookup first
 * and the error manager and mapper last, and the call in get() follows that order.
 */
package app.terms;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

import termsofuse.TermsOfUseServiceHolder;

public final class TermsOfUseViewModelFactory implements Provider {

    public final Provider<TermsOfUseServiceHolder> repositoryProvider;

    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public TermsOfUseViewModelFactory(Provider<TermsOfUseServiceHolder> repositoryProvider, Provider<GetAuthenticatedUser> getAuthenticatedUserProvider, Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public Object get() {
        return new TermsOfUseViewModel(repositoryProvider.get(), getAuthenticatedUserProvider.get(), errorManagerProvider.get(), errorMapperProvider.get());
    }
}
