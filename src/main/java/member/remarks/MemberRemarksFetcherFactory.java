/*
 * Supplies MemberRemarksFetcher instances for dependency injection; each get call builds a new
 * fetcher from fresh values of the two providers, with no caching here.
 */
package member.remarks;

import app.family.FamilyMembersRepository;

import javax.inject.Provider;

import servertime.ServerTimeHolder;

public final class MemberRemarksFetcherFactory implements Provider {
    public final Provider<ServerTimeHolder> serverTimeHolderProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public MemberRemarksFetcherFactory(Provider<ServerTimeHolder> provider, Provider<FamilyMembersRepository> provider2) {
        this.serverTimeHolderProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    @Override // providers.Provider
    public final Object get() {
        // Argument order matters: the server time holder is the fetcher's first constructor
        // argument and the repository its second.
        return new MemberRemarksFetcher(this.serverTimeHolderProvider.get(), this.userRepositoryProvider.get());
    }
}
