/*
 * Wraps one LockedWindowLayoutTracker in a final field set at construction.
 */
package app.parcel;

import window.tracker.LockedWindowLayoutTracker;

public final class SourceHolder {
    public final LockedWindowLayoutTracker source;

    public SourceHolder(LockedWindowLayoutTracker source) {
        this.source = source;
    }
}
