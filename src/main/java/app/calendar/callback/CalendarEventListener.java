package app.calendar.callback;

/**
 * Told how adding an event to the device calendar ended.
 */
public interface CalendarEventListener {
    void onResult(CalendarResult calendarResult);
}
