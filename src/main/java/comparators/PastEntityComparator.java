package comparators;

import java.util.Comparator;
import java.util.Date;

import app.timeline2.TimelineEntity;

/**
 * Orders the timeline's past items by date, the most recent first. Items without a date go last.
 */
public final class PastEntityComparator implements Comparator<TimelineEntity> {
    public static final PastEntityComparator COMPARATOR = new PastEntityComparator();

    @Override
    public final int compare(TimelineEntity first, TimelineEntity second) {
        Date firstDate = first.getItemDate();
        Date secondDate = second.getItemDate();
        if (firstDate == null || secondDate == null) {
            return firstDate == secondDate ? 0 : (firstDate == null ? 1 : -1);
        }
        return secondDate.compareTo(firstDate);
    }
}
