package calendarmodel;

import java.util.Date;

/**
 * What a calendar shows: the month on screen (year and zero-based month), the day highlighted as
 * today (0 for none), the selected day, the days that can be chosen, or a saved date range.
 */
public final class CalendarSelection {
    public final int year;
    public final int month;
    public final int highlightedDay;
    public final int selectedDay;
    public final int[] availableDays;
    public final Date startDate;
    public final Date endDate;

    public CalendarSelection(int year, int month, int highlightedDay, int selectedDay, int[] availableDays) {
        this.year = year;
        this.month = month;
        this.highlightedDay = highlightedDay;
        this.selectedDay = selectedDay;
        this.availableDays = availableDays;
        this.startDate = null;
        this.endDate = null;
    }

    public CalendarSelection(int year, int month, int selectedDay, Date startDate, Date endDate) {
        this.year = year;
        this.month = month;
        this.highlightedDay = 0;
        this.selectedDay = selectedDay;
        this.availableDays = null;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
