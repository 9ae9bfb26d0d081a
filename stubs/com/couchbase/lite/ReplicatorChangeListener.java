// Stand-in for Couchbase Lite's ReplicatorChangeListener.
package com.couchbase.lite;

public interface ReplicatorChangeListener {
    void changed(ReplicatorChange change);
}
