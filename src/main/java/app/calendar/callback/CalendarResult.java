package app.calendar.callback;

/**
 * Outcome of adding a calendar event. Listeners branch on the ordinal: 0 saved, 1 failed.
 */
public enum CalendarResult {
    SUCCESS,
    FAIL,
    CANCELED
}
