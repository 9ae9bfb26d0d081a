/*
 * Encodes byte arrays as Base64 text and passes null through as null.
 */
package app.util2;

import android.util.Base64;

public final class Base64Utils {
    public static String encodeBase64(byte[] b) {
        if (b == null) {
            return null;
        }
        // DEFAULT uses + and / and inserts line breaks into long output.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    public static String encodeBase64UrlSafe(byte[] b) {
        if (b == null) {
            return null;
        }
        // URL_SAFE uses - and _ in place of + and /, and NO_WRAP keeps the result on one line.
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
