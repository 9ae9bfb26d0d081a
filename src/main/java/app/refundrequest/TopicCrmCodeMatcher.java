package app.refundrequest;

import com.renletix.obnetec.data.refundrequest.model.Topic;

public final class TopicCrmCodeMatcher implements ye0.i_2 {
    public final int crmCode;

    public TopicCrmCodeMatcher(int crmCode) {
        this.crmCode = crmCode;
    }

    @Override
    public final boolean test(Object t) {
        // Plain int equality, so every topic carrying this code matches, not just one.
        return ((Topic) t).getCrmCode() == this.crmCode;
    }
}
