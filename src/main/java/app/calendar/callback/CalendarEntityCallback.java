package app.calendar.callback;

import app.calendar2.CalendarEntity;

/**
 * Told which calendar was chosen in the calendar dialog, or that the dialog was closed.
 */
public interface CalendarEntityCallback {
    void onCanceled();

    void onCalendarSelected(CalendarEntity calendarEntity);
}
