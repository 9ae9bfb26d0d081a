/*
 * Disables calendar days by list membership and sets no background.
 */
package app.calendar.decorators;

import java.util.List;

import calendar.CalendarDay;

import calendar.DayDecoration;

public final class UnavailableItemDecorator implements DayDecorator {
    public final List<CalendarDay> unavailableItems;

    public UnavailableItemDecorator(List<CalendarDay> unavailableItems) {
        this.unavailableItems = unavailableItems;
    }

    public boolean matches(CalendarDay calendarDay) {
        // Inverted test: a day matches, and so is disabled, when it is not in unavailableItems;
        // listed days stay enabled.
        return !this.unavailableItems.contains(calendarDay);
    }

    public void decorate(DayDecoration decoration) {
        decoration.daysDisabled = true;
        decoration.decorated = true;
    }
}
