package calendar;

import java.util.Calendar;

/**
 * Calendar helpers of the calendar view.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * A new calendar set to the start of today (time of day cleared), in the default time zone.
     */
    public static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
