package app.refundrequest;

import com.renletix.obnetec.data.refundrequest.model.Topic;

public final class LogTopicFound implements ye0.e_2 {
    public final int crmCode;

    public LogTopicFound(int crmCode) {
        this.crmCode = crmCode;
    }

    @Override
    public final void accept(Object t) {
        // The element must be a Topic, or the cast throws ClassCastException.
        Topic topic = (Topic) t;
        uj0.a_2.b("RefundRequestRepositoryImpl").d(2, "Found topic with CRM code " + this.crmCode + ". Topic = " + topic);
    }
}
