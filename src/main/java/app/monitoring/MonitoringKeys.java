package app.monitoring;

import app.tracing2.Tracing;

public final class MonitoringKeys {
    /**
     * This is not a compile-time constant, so reading it runs the static block below.
     */
    public static final String SELF_MONITORING_KEY;

    static {
        // Reading the flag makes sure Tracing is initialized first.
        boolean enabled = Tracing.enabled;
        SELF_MONITORING_KEY = "dtxSelfMonitoring";
    }
}
