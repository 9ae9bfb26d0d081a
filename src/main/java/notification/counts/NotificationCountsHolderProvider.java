/*
 * Injection provider that wraps the data source from its own provider in a new
 * NotificationCountsHolder on each get() call.
 */
package notification.counts;

import app.timeline.source.TimelineDataSource;

import javax.inject.Provider;

public final class NotificationCountsHolderProvider implements Provider<NotificationCountsHolder> {
    public final Provider<TimelineDataSource> provider;

    public NotificationCountsHolderProvider(final Provider<TimelineDataSource> provider) {
        this.provider = provider;
    }

    @Override
    public NotificationCountsHolder get() {
        return new NotificationCountsHolder(this.provider.get());
    }
}
