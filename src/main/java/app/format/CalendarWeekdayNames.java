package app.format;

import java.util.Calendar;
import java.util.Locale;

import calendar.CalendarUtils;

/**
 * {@link Calendar} backed implementation
 */
public final class CalendarWeekdayNames implements WeekdayNameProvider {

    public final Calendar calendar;

    /**
     * Constructor
     * @param c calendar instance any date can be used as we only use this instance to set it to a given day
     */
    public CalendarWeekdayNames(Calendar c) {
        // Makes the calendar compute its fields before it is modified
        c.get(Calendar.DAY_OF_WEEK);
        calendar = c;
    }

    @Override
    public CharSequence getDayName(int day) {
        // Changes the date of the held calendar, which is the same instance passed to the
        // constructor. Day follows the Calendar.DAY_OF_WEEK numbering.
        calendar.set(Calendar.DAY_OF_WEEK, day);
        // Short name in the locale that is the default at call time, not at construction.
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    /**
     * Will use {@link CalendarUtils#today()}
     */
    public CalendarWeekdayNames() {
        // Every instance made this way gets its own calendar from CalendarUtils.today().
        this(CalendarUtils.today());
    }

}
