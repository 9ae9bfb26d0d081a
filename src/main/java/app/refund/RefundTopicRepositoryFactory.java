/*
 * Builds a new RefundTopicRepository on each get call, taking the topic API and the mapper from
 * their providers in constructor order. Because the Provider type is raw, the result comes back as
 * Object.
 */
package app.refund;

import api.refundrequest.TopicApi;

import app.refundrequest2.TopicMapper;
import javax.inject.Provider;

public final class RefundTopicRepositoryFactory implements Provider {

    public final Provider<TopicApi> refundRequestServiceProvider;
    public final Provider<TopicMapper> mapperProvider;

    public RefundTopicRepositoryFactory(Provider<TopicApi> refundRequestServiceProvider, Provider<TopicMapper> mapperProvider) {
        this.refundRequestServiceProvider = refundRequestServiceProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        return new RefundTopicRepository(refundRequestServiceProvider.get(), mapperProvider.get());
    }
}
