/*
 * An RxJava predicate that accepts a Topic exactly when its CRM code equals the stored int. Any
 * other object type causes a ClassCastException.
 */
package app.refundrequest;

import com.renletix.obnetec.data.refundrequest.model.Topic;
import io.reactivex.functions.Predicate;

public final class TopicCrmCodeMatcher implements Predicate {
    public final int crmCode;

    public TopicCrmCodeMatcher(int crmCode) {
        this.crmCode = crmCode;
    }

    @Override
    public final boolean test(Object t) {
        return ((Topic) t).getCrmCode() == this.crmCode;
    }
}
