package app.util2;

import android.util.Base64;

public final class Base64Utils {
    public static String encodeBase64(byte[] b) {
        // A null input gives null, never an empty string.
        if (b == null) {
            return null;
        }
        return Base64.encodeToString(b, 0);
    }

    public static String encodeBase64UrlSafe(byte[] b) {
        if (b == null) {
            return null;
        }
        // Flags 10 combine URL_SAFE (8) and NO_WRAP (2).
        return Base64.encodeToString(b, 10);
    }
}
