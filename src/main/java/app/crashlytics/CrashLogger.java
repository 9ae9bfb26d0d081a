/*
 * Sends messages to Android's log under one tag, letting a call through when its level reaches a
 * minimum that starts at INFO.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashLogger {
    
    public static final CrashLogger DEFAULT = new CrashLogger("FirebaseCrashlytics");
    
    public final String tag;
    public int level;
    
    public CrashLogger(String tag) {
        this.tag = tag;
        this.level = Log.INFO;
    }
    
    public final void debug(final String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg, null);
        }
    }
    
    public final void verbose(final String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg, null);
        }
    }
    
    public final void warn(final String msg, final Throwable e) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg, e);
        }
    }
    
    public final void error(final String msg, final Throwable e) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg, e);
        }
    }
    
    public final boolean isLoggable(int level) {
        // Either test is enough: with the default INFO (4), debug (3) fails the first check and is
        // written only if Android's per-tag setting enables it.
        return this.level <= level || Log.isLoggable(tag, level);
    }
}
