// Stand-in for Couchbase Lite's native database handle (internal C4Database): a database folder on disk.
package com.couchbase.lite.internal.core;

import java.io.File;

public final class C4Database {
    private final File path;

    public C4Database(File path) {
        this.path = path;
    }

    public void deleteDb() {
        delete(path);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }
}
