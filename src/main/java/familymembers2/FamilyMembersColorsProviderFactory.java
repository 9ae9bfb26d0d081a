package familymembers2;

import customerinfo.FamilyColorsMapper;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSessionStore;
import app.profile2.ProfileHolder;

/**
 * Builds a new FamilyMembersColorsProvider on each get(), taking every dependency from its own
 * source at that moment.
 */
public final class FamilyMembersColorsProviderFactory implements qf0.a_2 {
    public final qf0.a_2<ProfileHolder> localDataSourceProvider;
    public final qf0.a_2<JuniperSessionStore> sessionHolderProvider;
    public final qf0.a_2<FamilyColorsMapper> zipperProvider;
    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;

    public FamilyMembersColorsProviderFactory(qf0.a_2<FamilyMembersRepository> userRepositoryProvider, qf0.a_2<ProfileHolder> localDataSourceProvider, qf0.a_2<FamilyColorsMapper> zipperProvider, qf0.a_2<JuniperSessionStore> sessionHolderProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.zipperProvider = zipperProvider;
        this.sessionHolderProvider = sessionHolderProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the provider's constructor: repository, local data source,
        // mapper, then session store.
        return new FamilyMembersColorsProvider(this.userRepositoryProvider.get(), this.localDataSourceProvider.get(), this.zipperProvider.get(), this.sessionHolderProvider.get());
    }
}
