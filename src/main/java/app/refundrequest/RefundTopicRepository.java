package app.refundrequest;

import java.util.List;

import com.renletix.obnetec.data.refundrequest.model.Topic;
import app.rx2.g_2;
import app.rx2.q_2;

public interface RefundTopicRepository {
    q_2<List<Topic>> fetchAllTopics();

    /**
     * Looks up a topic whose CRM code equals crmCode.
     */
    g_2<Topic> findTopicByCrmCode(int crmCode);
}
