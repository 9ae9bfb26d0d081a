package app.analytics.segments;

import app.tracing2.TracingFlags;

/**
 * Holds only the NAME constant; initializing it also initializes TracingFlags.
 */
public final class AppStartSegmentFactory {
    public static final String NAME;

    static {
        boolean enabled = TracingFlags.enabled;
        NAME = "dtxAppStartSegmentFactory";
    }
}
