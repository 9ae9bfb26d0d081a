package app.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import calendar.CalendarDay;

/**
 * Formats the month-year label of a {@link CalendarDay} with a {@link DateFormat}.
 * <p>
 * The default format is "LLLL yyyy" in the default locale.
 */
public final class MonthYearFormatter implements DateFormatter {

    public final DateFormat formatter;

    /**
     * Instantiates a new Month year formatter.
     */
    public MonthYearFormatter() {
        // "LLLL" is the standalone full month name. The locale is fixed when this formatter is
        // built.
        formatter = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    /**
     * Instantiates a new Month year formatter.
     *
     * @param dateFormat the date format
     */
    public MonthYearFormatter(DateFormat dateFormat) {
        // The given format is stored as is; null is not rejected and would fail only in format.
        this.formatter = dateFormat;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
