/*
 * Holds one ConnectionManager, created with the holder and never replaced.
 */
package app.analytics.segments;

public final class SegmentHolder {
    public final ConnectionManager observer = new ConnectionManager();
}
