/*
 * Implements TopicsSource by fetching topics from the topic API and converting the response with
 * TopicMapper, which gives a Single list of Topic.
 */
package app.refund;

import androidx.annotation.NonNull;

import com.renletix.obnetec.data.refundrequest.model.Topic;

import app.refundrequest2.TopicMapper;

import api.refundrequest.TopicApi;

import java.util.List;

import referrals.TopicsSource;

import io.reactivex.Single;

public final class RefundTopicRepository implements TopicsSource {

    @NonNull
    public final TopicApi refundRequestService;
    @NonNull
    public final TopicMapper mapper;


    public RefundTopicRepository(@NonNull TopicApi refundRequestService, @NonNull TopicMapper mapper) {
        this.refundRequestService = refundRequestService;
        this.mapper = mapper;
    }

    /**
     * The mapper runs once on the whole response, and API errors skip it and reach the subscriber.
     */
    @Override
    public Single<List<Topic>> fetchTopics() {
        return refundRequestService.fetchTopics()
                .map(mapper);
    }

}
