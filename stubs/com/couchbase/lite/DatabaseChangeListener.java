// Stand-in for Couchbase Lite's DatabaseChangeListener.
package com.couchbase.lite;

public interface DatabaseChangeListener {
    void changed(DatabaseChange change);
}
