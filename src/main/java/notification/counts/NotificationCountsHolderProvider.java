package notification.counts;

import app.timeline.source.TimelineDataSource;

import qf0.a_2;

public final class NotificationCountsHolderProvider implements a_2<NotificationCountsHolder> {
    public final a_2<TimelineDataSource> provider;

    public NotificationCountsHolderProvider(final a_2<TimelineDataSource> provider) {
        this.provider = provider;
    }

    @Override
    public NotificationCountsHolder get() {
        // Builds a new holder on each call, with the data source fetched from the provider at that
        // moment.
        return new NotificationCountsHolder(this.provider.get());
    }
}
