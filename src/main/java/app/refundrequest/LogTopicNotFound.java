/*
 * An RxJava action that logs at verbose level, under the repository's tag, that no topic matched
 * the stored CRM code. The repository runs it when a search completes empty.
 */
package app.refundrequest;

import android.util.Log;
import timber.log.Timber;
import io.reactivex.functions.Action;

public final class LogTopicNotFound implements Action {
    public final int crmCode;

    public LogTopicNotFound(int crmCode) {
        this.crmCode = crmCode;
    }

    @Override
    public final void run() {
        Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, "Could not find topic with CRM code " + this.crmCode);
    }
}
