/*
 * Writes debug and error messages to the Android log under one shared tag. Debug text is built
 * with String.format, so placeholders must be %-style specifiers that match the arguments.
 */
package app.image2;

import android.util.Log;

public final class AppLog {

    /**
     * Logging messages.
     */
    public static void logDebug(String str, Object... objs) {
    	str = String.format(str, objs);
    	Log.d("a", str);
    }
    
    /**
     * Logging error.
     */
    public static void logError(String str, Throwable throwable) {
    	Log.e("a", str, throwable);
    }
    
}
