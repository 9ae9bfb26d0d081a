package app.refund;

import api.refundrequest.TopicApi;

import app.refundrequest2.TopicMapper;

public final class RefundTopicRepositoryFactory implements qf0.a_2 {

    public final qf0.a_2<TopicApi> refundRequestServiceProvider;
    public final qf0.a_2<TopicMapper> mapperProvider;

    public RefundTopicRepositoryFactory(qf0.a_2<TopicApi> refundRequestServiceProvider, qf0.a_2<TopicMapper> mapperProvider) {
        this.refundRequestServiceProvider = refundRequestServiceProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        // A new repository is built on every get(). The service provider goes first, then the
        // mapper, matching the constructor.
        return new RefundTopicRepository(refundRequestServiceProvider.get(), mapperProvider.get());
    }
}
