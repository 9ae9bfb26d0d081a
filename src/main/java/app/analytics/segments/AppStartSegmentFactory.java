package app.analytics.segments;

import app.tracing2.AgentFlags;

/**
 * Holds only the NAME constant; initializing it also initializes the agent's flags (AgentFlags).
 */
public final class AppStartSegmentFactory {
    public static final String NAME;

    static {
        boolean enabled = AgentFlags.LOG_ENABLED;
        NAME = "dtxAppStartSegmentFactory";
    }
}
