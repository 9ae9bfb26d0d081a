package referrals;

import com.renletix.obnetec.data.refundrequest.model.Topic;

import java.util.List;

import app.rx2.q_2;

/**
 * Supplies the list of topics as a q_2 result.
 */
public interface TopicsSource {
    q_2<List<Topic>> fetchTopics();
}
