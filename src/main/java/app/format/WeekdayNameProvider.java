package app.format;

import calendar.CalendarUtils;

/**
 * Interface for providing Names for Calendar day's
 */
public interface WeekdayNameProvider {

    /**
     * @param day the day to return a name for.
     * @return the weekday name for a given date
     */
    CharSequence getDayName(int day);

    /**
     * Default provider.
     * Will return mon for monday, tue for tuesday, and so on.
     */
    CalendarWeekdayNames defaultProvider = new CalendarWeekdayNames(CalendarUtils.today());
}
