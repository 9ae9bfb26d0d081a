package app.calendar.callback;

/**
 * Told which device calendar the user picked for a new event, or that the choice was cancelled.
 */
public interface CalendarPickerCallback {
    void onCanceled();

    void onCalendarIdSelected(int calendarId);
}
