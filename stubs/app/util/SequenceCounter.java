// Stand-in for the monitoring agent's log, text and sequence helpers (the agent is outside code that no registry serves).
package app.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Writes the agent's messages to the device log, shortens URLs and names before they are reported,
 * and numbers the agent's events in the order they happen.
 */
public final class SequenceCounter {
    private static final AtomicInteger sequence = new AtomicInteger();

    private SequenceCounter() {
    }

    /** The next event's sequence number, from 1 up. */
    public static int next() {
        return sequence.incrementAndGet();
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

    /** The text cut to at most maxLength characters. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    /** The text encoded as a URL query value (UTF-8). */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
