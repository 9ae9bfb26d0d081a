/*
 * Index-based access to calendar days, plus their total count.
 */
package ui.calendar;

import calendar.CalendarDay;

public interface DayProvider {
    int indexOf(CalendarDay day);
    CalendarDay getItem(int index);
    int getCount();
}
