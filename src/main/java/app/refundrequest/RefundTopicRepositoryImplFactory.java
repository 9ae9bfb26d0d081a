package app.refundrequest;

import qf0.a_2;
import referrals.TopicsSource;
import refundrequest.RefundRequestLocalDataSource;

public final class RefundTopicRepositoryImplFactory implements a_2 {
    public final a_2<RefundRequestLocalDataSource> localSourceProvider;
    public final a_2<TopicsSource> remoteSourceProvider;

    /**
     * The parameter order is remote then local, matching RefundTopicRepositoryImpl's constructor.
     */
    public RefundTopicRepositoryImplFactory(a_2<TopicsSource> remoteSourceProvider, a_2<RefundRequestLocalDataSource> localSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
    }

    @Override
    public Object get() {
        // Each get() makes a new repository, so each one starts with an empty in-memory cache.
        return new RefundTopicRepositoryImpl(this.remoteSourceProvider.get(), this.localSourceProvider.get());
    }
}
