/*
 * Holds a name constant and a helper that moves a point earlier in time.
 */
package app.analytics.segments;

import app.tracing2.AgentFlags;

import measurement2.MeasurementPoint;

public final class DisplaySegmentFactory {
    public static final String NAME;

    static {
        boolean enabled = AgentFlags.LOG_ENABLED;
        NAME = "dtxDisplaySegmentFactory";
    }

    /**
     * Subtracts offset from the timestamp and keeps the sequence number, and null stays null; e.g.
     * offset 100 turns timestamp 1500 into 1400.
     */
    public static MeasurementPoint shiftTiming(long offset, MeasurementPoint point) {
        return point == null ? null : new MeasurementPoint((point.timestamp - offset), point.sequenceNumber);
    }
}
