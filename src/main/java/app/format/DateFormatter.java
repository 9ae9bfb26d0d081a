package app.format;

import calendar.CalendarDay;

/**
 * Labels the month of a given day.
 */
public interface DateFormatter {
    /**
     * @param day the day to format
     * @return the label for that month
     */
    CharSequence format(CalendarDay day);
}
