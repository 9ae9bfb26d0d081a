/*
 * A dependency-injection provider that creates a new RefundTopicRepositoryImpl on every get call.
 * Because the cache lives inside each instance, separate instances do not share cached topics. The
 * remote source is passed first and the local source second, matching the constructor's argument
 * order.
 */
package app.refundrequest;

import javax.inject.Provider;
import referrals.TopicsSource;
import refundrequest.RefundRequestLocalDataSource;

public final class RefundTopicRepositoryImplFactory implements Provider {
    public final Provider<RefundRequestLocalDataSource> localSourceProvider;
    public final Provider<TopicsSource> remoteSourceProvider;

    public RefundTopicRepositoryImplFactory(Provider<TopicsSource> remoteSourceProvider, Provider<RefundRequestLocalDataSource> localSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
    }

    @Override
    public Object get() {
        return new RefundTopicRepositoryImpl(this.remoteSourceProvider.get(), this.localSourceProvider.get());
    }
}
