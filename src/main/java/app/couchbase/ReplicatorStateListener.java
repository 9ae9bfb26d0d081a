/*
 * Turns timeline replicator status changes into ConnectionState events on the manager's state
 * stream, and on each IDLE status flushes pendingChanges onto the changes stream. Every change is
 * also logged against the timeline database.
 */
package app.couchbase;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.ReplicatorChange;
import com.couchbase.lite.ReplicatorChangeListener;

import java.util.ArrayList;

import timber.log.Timber;
public final class ReplicatorStateListener implements ReplicatorChangeListener {

    public final CouchbaseManager manager;

    public ReplicatorStateListener(CouchbaseManager manager) {
        this.manager = manager;
    }

    @Override
    public final void changed(ReplicatorChange change) {
        manager.logStatus(change, manager.timelineCb.getDb());
        // Other activity levels, such as CONNECTING, are only logged.
        switch (change.getStatus().getActivityLevel()) {
            case BUSY:
                manager.state.publish(CouchbaseManager.ConnectionState.BUSY);
                break;

            case IDLE:
                manager.state.publish(CouchbaseManager.ConnectionState.IDLE);
                // Hand over the changes collected while the replicator was busy
                if (!manager.pendingChanges.isEmpty()) {
                    // A copy is published because the list is cleared on the next line, which
                    // would otherwise empty what subscribers received.
                    manager.changes.publish(new ArrayList<>(manager.pendingChanges));
                    manager.pendingChanges.clear();
                }
                break;

            case OFFLINE:
                manager.state.publish(CouchbaseManager.ConnectionState.OFFLINE);
                break;

            case STOPPED:
                final CouchbaseLiteException couchbaseLiteException = change.getStatus().getError();
                // A STOPPED status without an error publishes nothing.
                if (couchbaseLiteException != null) {
                    final int errorCode = couchbaseLiteException.getCode();
                    Timber.tag("CouchbaseManager").log(Log.ERROR, "Timeline replicator moved to 'Stopped' state with error code - " + errorCode);
                    Timber.tag("CouchbaseManager").log(40, "Timeline replicator moved to 'Stopped' state with error code - " + errorCode);
                    // This one error code publishes ERROR and returns; any other code publishes
                    // STOPPED.
                    if (errorCode == 11008) {
                        manager.state.publish(CouchbaseManager.ConnectionState.ERROR);
                        return;
                    }
                    manager.state.publish(CouchbaseManager.ConnectionState.STOPPED);
                }
                break;
        }
    }
}
