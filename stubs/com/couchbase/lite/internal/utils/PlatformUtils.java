// Stand-in for Couchbase Lite's internal PlatformUtils: the Base64 encoder interface.
package com.couchbase.lite.internal.utils;

public final class PlatformUtils {
    private PlatformUtils() {
    }

    public interface Base64Encoder {
        String encodeToString(byte[] data);
    }
}
