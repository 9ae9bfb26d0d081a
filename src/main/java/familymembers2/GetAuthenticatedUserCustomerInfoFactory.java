package familymembers2;

import app.family.FamilyMembersRepository;
import app.juniper.JuniperSessionStore;

/**
 * Creates a new GetAuthenticatedUserCustomerInfo on each get(). The argument order is repository,
 * session store, then GetAuthenticatedUser, matching the target constructor.
 */
public final class GetAuthenticatedUserCustomerInfoFactory implements qf0.a_2 {
    public final qf0.a_2<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final qf0.a_2<JuniperSessionStore> sessionHolderProvider;
    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;

    public GetAuthenticatedUserCustomerInfoFactory(qf0.a_2<FamilyMembersRepository> userRepositoryProvider, qf0.a_2<JuniperSessionStore> sessionHolderProvider, qf0.a_2<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override
    public final Object get() {
        return new GetAuthenticatedUserCustomerInfo(this.userRepositoryProvider.get(), this.sessionHolderProvider.get(), this.getAuthenticatedUserProvider.get());
    }
}
