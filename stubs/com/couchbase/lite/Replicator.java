// Stand-in for Couchbase Lite's Replicator. The Sync Gateway is not rebuilt here, so nothing is sent or received: a
// started replicator reports BUSY, then IDLE when continuous or STOPPED when one-shot; stop() reports STOPPED.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.List;

public final class Replicator {
    private final ReplicatorConfiguration config;
    private final List<ReplicatorChangeListener> listeners = new ArrayList<>();
    private ReplicatorStatus status = new ReplicatorStatus(ReplicatorActivityLevel.STOPPED, new ReplicatorProgress(0, 0), null);

    public Replicator(ReplicatorConfiguration config) {
        this.config = config;
    }

    public synchronized ReplicatorStatus getStatus() {
        return status;
    }

    public synchronized void addChangeListener(ReplicatorChangeListener listener) {
        listeners.add(listener);
    }

    public void start() {
        moveTo(ReplicatorActivityLevel.BUSY);
        moveTo(config.continuous ? ReplicatorActivityLevel.IDLE : ReplicatorActivityLevel.STOPPED);
    }

    public void stop() {
        moveTo(ReplicatorActivityLevel.STOPPED);
    }

    private void moveTo(ReplicatorActivityLevel level) {
        List<ReplicatorChangeListener> targets;
        ReplicatorChange change;
        synchronized (this) {
            status = new ReplicatorStatus(level, new ReplicatorProgress(0, 0), null);
            change = new ReplicatorChange(this, status);
            targets = new ArrayList<>(listeners);
        }
        for (ReplicatorChangeListener listener : targets) {
            listener.changed(change);
        }
    }
}
