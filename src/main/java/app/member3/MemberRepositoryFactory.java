package app.member3;

import app.membership.MembershipService;

/**
 * Builds a new repository on every get(), asking the provider for the service each time.
 */
public final class MemberRepositoryFactory implements qf0.a_2 {

    public final qf0.a_2<MembershipService> remoteDataSourceProvider;

    public MemberRepositoryFactory(qf0.a_2<MembershipService> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public final Object get() {
        return new MemberRepositoryImpl(this.remoteDataSourceProvider.get());
    }
}
