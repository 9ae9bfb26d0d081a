// Stand-in for Couchbase Lite's ReplicatorStatus: activity level, progress and error of a replicator.
package com.couchbase.lite;

public final class ReplicatorStatus {
    private final ReplicatorActivityLevel activityLevel;
    private final ReplicatorProgress progress;
    private final CouchbaseLiteException error;

    ReplicatorStatus(ReplicatorActivityLevel activityLevel, ReplicatorProgress progress, CouchbaseLiteException error) {
        this.activityLevel = activityLevel;
        this.progress = progress;
        this.error = error;
    }

    public ReplicatorActivityLevel getActivityLevel() {
        return activityLevel;
    }

    public ReplicatorProgress getProgress() {
        return progress;
    }

    public CouchbaseLiteException getError() {
        return error;
    }
}
