// Stand-in for Couchbase Lite's native Fleece array iterator: this build has no native memory, so free has nothing to free.
package com.couchbase.lite.internal.fleece;

public final class FLArrayIterator {
    private FLArrayIterator() {
    }

    public static void free(long handle) {
    }
}
