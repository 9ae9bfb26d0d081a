/*
 * Exposes the primary and secondary counters from a TimelineCounters as Single values, choosing
 * the alternate counter when asked.
 */
package notification.counts;

import timeline.TimelineCounters;

import io.reactivex.Single;

public final class NotificationCounts {
    public TimelineCounters counts;

    public NotificationCounts(final TimelineCounters counts) {
        this.counts = counts;
    }

    public final Single<Integer> getPrimaryCount(final boolean useAlternate) {
        if (useAlternate) {
            // Single.just captures the counter when the method is called, not at subscription, so
            // later changes to counts are not seen by an existing Single.
            return Single.just(Integer.valueOf(this.counts.alternatePrimaryCount));
        }
        return Single.just(Integer.valueOf(this.counts.primaryCount));
    }

    public final Single<Integer> getSecondaryCount(final boolean useAlternate) {
        if (useAlternate) {
            return Single.just(Integer.valueOf(this.counts.alternateSecondaryCount));
        }
        return Single.just(Integer.valueOf(this.counts.secondaryCount));
    }
}
