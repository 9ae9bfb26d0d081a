package notification.counts;

import timeline.TimelineCounters;

import app.rx2.q_2;

public final class NotificationCounts {
    public TimelineCounters counts;

    public NotificationCounts(final TimelineCounters counts) {
        this.counts = counts;
    }

    /**
     * Reads the counter when called and wraps that single value, so a later change to counts shows
     * only in later calls. The flag picks the alternate counter.
     */
    public final q_2<Integer> getPrimaryCount(final boolean useAlternate) {
        if (useAlternate) {
            return q_2.o(Integer.valueOf(this.counts.alternatePrimaryCount));
        }
        return q_2.o(Integer.valueOf(this.counts.primaryCount));
    }

    public final q_2<Integer> getSecondaryCount(final boolean useAlternate) {
        if (useAlternate) {
            return q_2.o(Integer.valueOf(this.counts.alternateSecondaryCount));
        }
        return q_2.o(Integer.valueOf(this.counts.secondaryCount));
    }
}
