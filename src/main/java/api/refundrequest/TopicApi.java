package api.refundrequest;

import com.renletix.obnetec.api.model.refundrequest.TopicRaw;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * Refund topics, each with its subjects, that a member may file a refund request for.
 */
public interface TopicApi {

    @GET("esbapi/mac/v1/refund_requests/topics")
    Single<List<TopicRaw>> fetchTopics();
}
