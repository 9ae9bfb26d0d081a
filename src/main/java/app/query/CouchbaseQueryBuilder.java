package app.query;

import android.util.Log;
import timber.log.Timber;

/**
 * The one QueryBuilder the app provides: it writes the events to the app log.
 */
public final class CouchbaseQueryBuilder implements QueryBuilder {
    @Override
    public void log(String event) {
        Timber.tag("CouchbaseManager").log(Log.INFO, event);
    }
}
