package app.monitoring;

import app.tracing2.AgentFlags;

public final class MonitoringKeys {
    /**
     * This is not a compile-time constant, so reading it runs the static block below.
     */
    public static final String SELF_MONITORING_KEY;

    static {
        // Reading the flag makes sure the agent's flags (AgentFlags) are initialized first.
        boolean enabled = AgentFlags.LOG_ENABLED;
        SELF_MONITORING_KEY = "dtxSelfMonitoring";
    }
}
