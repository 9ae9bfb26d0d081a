// Stand-in for the monitoring agent's log and URL helpers (the agent is outside code that no registry serves).
package app.util;

import android.util.Log;

/** Writes the agent's messages to the device log and shortens URLs before they are reported. */
public final class SequenceCounter {
    private SequenceCounter() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The URL without its query and fragment. */
    public static String stripUrl(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
