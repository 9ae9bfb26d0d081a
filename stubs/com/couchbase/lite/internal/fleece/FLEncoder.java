// Stand-in for Couchbase Lite's native Fleece encoder: this build has no native memory, so free has nothing to free.
package com.couchbase.lite.internal.fleece;

public final class FLEncoder {
    private FLEncoder() {
    }

    public static void free(long handle) {
    }
}
