package app.analytics.segments;

import observers.ActionObserver;

import app.tracing2.TracingFlags;

/**
 * Reading TracingFlags.enabled in the static block initializes that class before NAME is set.
 */
public final class LorneTroObserver implements ActionObserver {
    public static final String NAME;
    public final AppStartSegmentFactory segmentFactory = new AppStartSegmentFactory();

    static {
        boolean enabled = TracingFlags.enabled;
        NAME = "dtxLorneTroObserverImpl";
    }
}
