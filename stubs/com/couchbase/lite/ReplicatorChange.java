// Stand-in for Couchbase Lite's ReplicatorChange: a replicator and the status it moved to.
package com.couchbase.lite;

public final class ReplicatorChange {
    private final Replicator replicator;
    private final ReplicatorStatus status;

    ReplicatorChange(Replicator replicator, ReplicatorStatus status) {
        this.replicator = replicator;
        this.status = status;
    }

    public ReplicatorStatus getStatus() {
        return status;
    }
}
