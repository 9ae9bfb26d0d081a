/*
 * An RxJava consumer that writes a verbose log line under the repository's tag when a topic with
 * the stored CRM code is emitted. The line includes the topic's toString.
 */
package app.refundrequest;

import android.util.Log;
import com.renletix.obnetec.data.refundrequest.model.Topic;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class LogTopicFound implements Consumer {
    public final int crmCode;

    public LogTopicFound(int crmCode) {
        this.crmCode = crmCode;
    }

    @Override
    public final void accept(Object t) {
        // Any value other than a Topic makes this cast throw ClassCastException.
        Topic topic = (Topic) t;
        Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, "Found topic with CRM code " + this.crmCode + ". Topic = " + topic);
    }
}
