/*
 * Logs every status change of the addresses replicator, and when it stops with an error, logs the
 * error code as a warning; unlike ReplicatorStateListener it publishes nothing on the manager's
 * streams.
 */
package app.couchbase;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.ReplicatorChange;
import com.couchbase.lite.ReplicatorChangeListener;

import timber.log.Timber;
public final class ReplicatorErrorListener implements ReplicatorChangeListener {

    public final CouchbaseManager manager;

    public ReplicatorErrorListener(CouchbaseManager manager) {
        this.manager = manager;
    }

    @Override
    public final void changed(ReplicatorChange change) {
        // Reads addressesCb on every call, so that field must be set before the replicator starts.
        manager.logStatus(change, manager.addressesCb.getDb());
        switch (change.getStatus().getActivityLevel()) {
            case STOPPED:
                final CouchbaseLiteException error = change.getStatus().getError();
                if (error != null) {
                    final int errorCode = error.getCode();
                    Timber.tag("CouchbaseManager").log(Log.WARN, "Got error with code: " + errorCode);
                }
                break;
        }
    }
}
