/*
 * Dependency provider that builds a new PharmacyViewModel on every get() from four providers,
 * taking a fresh value from each on every call.
 */
package app.family3;

import app.pharmacy2.PharmacyRepositoryImpl;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

public final class PharmacyViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public final Provider<PharmacyRepositoryImpl> pharmUrlProvider;

    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public PharmacyViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<PharmacyRepositoryImpl> provider3, Provider<GetAuthenticatedUser> provider4) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.pharmUrlProvider = provider3;
        this.getAuthenticatedUserProvider = provider4;
    }

    @Override
    public Object get() {
        // Positional order is error manager, error mapper, pharmacy repository, then user lookup,
        // matching the constructor. A null from any provider fails the constructor's null checks.
        return new PharmacyViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                pharmUrlProvider.get(), getAuthenticatedUserProvider.get());
    }
}
