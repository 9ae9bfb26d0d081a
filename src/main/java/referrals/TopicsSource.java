/*
 * Declares loading the list of topics as an RxJava Single.
 */
package referrals;

import com.renletix.obnetec.data.refundrequest.model.Topic;

import java.util.List;

import io.reactivex.Single;

public interface TopicsSource {
    Single<List<Topic>> fetchTopics();
}
