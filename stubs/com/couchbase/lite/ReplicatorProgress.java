// Stand-in for Couchbase Lite's ReplicatorProgress: changes completed of the total known.
package com.couchbase.lite;

public final class ReplicatorProgress {
    private final long completed;
    private final long total;

    ReplicatorProgress(long completed, long total) {
        this.completed = completed;
        this.total = total;
    }

    @Override
    public String toString() {
        return "Progress{completed=" + completed + ", total=" + total + "}";
    }
}
