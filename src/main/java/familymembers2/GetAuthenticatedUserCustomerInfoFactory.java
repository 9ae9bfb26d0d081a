/*
 * Injection provider for GetAuthenticatedUserCustomerInfo. Each get() takes the repository,
 * session store and GetAuthenticatedUser from their providers, in that order, and builds a new
 * instance. The session store fills the constructor's juniperSessionHolder parameter. No instance
 * is kept between calls.
 */
package familymembers2;

import app.family.FamilyMembersRepository;
import app.juniper.JuniperSessionStore;
import javax.inject.Provider;

public final class GetAuthenticatedUserCustomerInfoFactory implements Provider {
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final Provider<JuniperSessionStore> sessionHolderProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public GetAuthenticatedUserCustomerInfoFactory(Provider<FamilyMembersRepository> userRepositoryProvider, Provider<JuniperSessionStore> sessionHolderProvider, Provider<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override
    public final Object get() {
        return new GetAuthenticatedUserCustomerInfo(this.userRepositoryProvider.get(), this.sessionHolderProvider.get(), this.getAuthenticatedUserProvider.get());
    }
}
