/*
 * Contract for reading all refund topics and for looking up one topic by CRM code, a lookup that
 * may yield nothing.
 */
package app.refundrequest;

import java.util.List;

import com.renletix.obnetec.data.refundrequest.model.Topic;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface RefundTopicRepository {
    Single<List<Topic>> fetchAllTopics();

    Maybe<Topic> findTopicByCrmCode(int crmCode);
}
