/*
 * Rule for calendar days: matches selects days and decorate styles them.
 */
package app.calendar.decorators;

import calendar.CalendarDay;

import calendar.DayDecoration;

public interface DayDecorator {
    void decorate(DayDecoration decoration);

    boolean matches(CalendarDay calendarDay);
}
