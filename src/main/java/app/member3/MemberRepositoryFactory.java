/*
 * Injection provider that creates a new MemberRepositoryImpl on each get call, wiring in the
 * MembershipService that its remote data source provider supplies at that moment.
 */
package app.member3;

import app.membership.MembershipService;
import javax.inject.Provider;

public final class MemberRepositoryFactory implements Provider {

    public final Provider<MembershipService> remoteDataSourceProvider;

    public MemberRepositoryFactory(Provider<MembershipService> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public final Object get() {
        return new MemberRepositoryImpl(this.remoteDataSourceProvider.get());
    }
}
