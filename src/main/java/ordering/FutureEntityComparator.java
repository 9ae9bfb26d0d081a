package ordering;

import java.util.Comparator;
import java.util.Date;

import app.timeline2.TimelineEntity;

/**
 * Orders the timeline's future items by date, the nearest first. Items without a date go last.
 */
public final class FutureEntityComparator implements Comparator<TimelineEntity> {
    public static final FutureEntityComparator COMPARATOR = new FutureEntityComparator();

    @Override
    public final int compare(TimelineEntity first, TimelineEntity second) {
        Date firstDate = first.getItemDate();
        Date secondDate = second.getItemDate();
        if (firstDate == null || secondDate == null) {
            return firstDate == secondDate ? 0 : (firstDate == null ? 1 : -1);
        }
        return firstDate.compareTo(secondDate);
    }
}
