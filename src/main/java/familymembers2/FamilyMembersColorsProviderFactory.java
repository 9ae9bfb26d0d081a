/*
 * Injection provider for FamilyMembersColorsProvider. Each get() asks the repository, profile
 * holder, colour mapper and session store providers for a value, in that order, and passes them to
 * a new FamilyMembersColorsProvider. The constructor's argument order differs from the field
 * declaration order. A new dependency must therefore be matched by position in the constructor
 * call.
 */
package familymembers2;

import customerinfo.FamilyColorsMapper;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSessionStore;
import app.profile2.ProfileHolder;
import javax.inject.Provider;

public final class FamilyMembersColorsProviderFactory implements Provider {
    public final Provider<ProfileHolder> localDataSourceProvider;
    public final Provider<JuniperSessionStore> sessionHolderProvider;
    public final Provider<FamilyColorsMapper> zipperProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public FamilyMembersColorsProviderFactory(Provider<FamilyMembersRepository> userRepositoryProvider, Provider<ProfileHolder> localDataSourceProvider, Provider<FamilyColorsMapper> zipperProvider, Provider<JuniperSessionStore> sessionHolderProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.zipperProvider = zipperProvider;
        this.sessionHolderProvider = sessionHolderProvider;
    }

    @Override
    public final Object get() {
        return new FamilyMembersColorsProvider(this.userRepositoryProvider.get(), this.localDataSourceProvider.get(), this.zipperProvider.get(), this.sessionHolderProvider.get());
    }
}
