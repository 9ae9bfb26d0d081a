package familymembers2;

import app.family.FamilyMembersRepository;
import app.juniper.JuniperSessionStore;

/**
 * Returns a new instance on each get(). The repository comes first and the session store second,
 * as the target constructor expects.
 */
public final class GetAuthenticatedUserFamilyMembersInfoFactory implements qf0.a_2 {
    public final qf0.a_2<JuniperSessionStore> sessionHolderProvider;
    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;

    public GetAuthenticatedUserFamilyMembersInfoFactory(qf0.a_2<FamilyMembersRepository> userRepositoryProvider, qf0.a_2<JuniperSessionStore> sessionHolderProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionHolderProvider = sessionHolderProvider;
    }

    @Override
    public final Object get() {
        return new GetAuthenticatedUserFamilyMembersInfo(this.userRepositoryProvider.get(), this.sessionHolderProvider.get());
    }
}
