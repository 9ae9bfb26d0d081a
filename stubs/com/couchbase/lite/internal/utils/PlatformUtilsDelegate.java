// Stand-in for Couchbase Lite's internal PlatformUtilsDelegate: its Base64 encoder body, under the name its caller uses.
package com.couchbase.lite.internal.utils;

import android.util.Base64;

public final class PlatformUtilsDelegate {
    private PlatformUtilsDelegate() {
    }

    public static String a(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
