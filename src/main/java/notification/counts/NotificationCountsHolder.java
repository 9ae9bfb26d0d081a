/*
 * Holds a TimelineDataSource in a public mutable field so it can be injected and read elsewhere.
 */
package notification.counts;

import app.timeline.source.TimelineDataSource;

public final class NotificationCountsHolder {
    public TimelineDataSource data;

    public NotificationCountsHolder(final TimelineDataSource data) {
        this.data = data;
    }
}
