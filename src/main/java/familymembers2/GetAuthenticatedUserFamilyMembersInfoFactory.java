/*
 * Injection provider that builds a new GetAuthenticatedUserFamilyMembersInfo on each get(),
 * passing the repository and session store from their providers. That constructor does no null
 * checks, so a null from either provider is stored as is.
 */
package familymembers2;

import app.family.FamilyMembersRepository;
import app.juniper.JuniperSessionStore;
import javax.inject.Provider;

public final class GetAuthenticatedUserFamilyMembersInfoFactory implements Provider {
    public final Provider<JuniperSessionStore> sessionHolderProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public GetAuthenticatedUserFamilyMembersInfoFactory(Provider<FamilyMembersRepository> userRepositoryProvider, Provider<JuniperSessionStore> sessionHolderProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionHolderProvider = sessionHolderProvider;
    }

    @Override
    public final Object get() {
        return new GetAuthenticatedUserFamilyMembersInfo(this.userRepositoryProvider.get(), this.sessionHolderProvider.get());
    }
}
