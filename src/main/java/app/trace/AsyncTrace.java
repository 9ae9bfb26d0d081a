/*
 * Static wrappers over android.os.Trace async sections; each end must repeat its begin's name and
 * cookie.
 */
package app.trace;

import android.os.Trace;

public final class AsyncTrace {
    public static void beginAsyncSection(String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncSection(String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }
}
