/*
 * Writes Android log lines under tags prefixed with "TRuntime.". A message is formatted with
 * String.format only when Log.isLoggable allows the level, so disabled levels cost no formatting.
 * buildTag cuts tags to 23 characters on releases before Android O, where Log.isLoggable throws
 * for longer tags.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

import app.parcel.ViewUtils;

public final class Logger2 {

    public static void logDebug(String str, String str2, Object obj) {
        String strBuildTag = buildTag(str);
        if (Log.isLoggable(strBuildTag, Log.DEBUG)) {
            Log.d(strBuildTag, String.format(str2, obj));
        }
    }

    public static void logDebugArgs(String str, String str2, Object... objArr) {
        String strBuildTag = buildTag(str);
        if (Log.isLoggable(strBuildTag, Log.DEBUG)) {
            Log.d(strBuildTag, String.format(str2, objArr));
        }
    }

    public static void logError(String str, String str2, Throwable th2) {
        String strBuildTag = buildTag(str);
        if (Log.isLoggable(strBuildTag, Log.ERROR)) {
            Log.e(strBuildTag, str2, th2);
        }
    }

    public static String buildTag(String str) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String strConcat = ViewUtils.concat("TRuntime.", str);
            // Example: a 20-character name gives a 29-character tag, which is cut to its first 23
            // characters.
            return strConcat.length() > 23 ? strConcat.substring(0, 23) : strConcat;
        }
        return ViewUtils.concat("TRuntime.", str);
    }

    public static void logInfo(String str, Object obj) {
        String strBuildTag = buildTag("CctTransportBackend");
        if (Log.isLoggable(strBuildTag, Log.INFO)) {
            Log.i(strBuildTag, String.format(str, obj));
        }
    }
}
