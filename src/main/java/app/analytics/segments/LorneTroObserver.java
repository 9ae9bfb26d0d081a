package app.analytics.segments;

import observers.ActionObserver;

import app.tracing2.AgentFlags;

/**
 * Reading AgentFlags.LOG_ENABLED in the static block initializes that class before NAME is set.
 */
public final class LorneTroObserver implements ActionObserver {
    public static final String NAME;
    public final AppStartSegmentFactory segmentFactory = new AppStartSegmentFactory();

    static {
        boolean enabled = AgentFlags.LOG_ENABLED;
        NAME = "dtxLorneTroObserverImpl";
    }
}
