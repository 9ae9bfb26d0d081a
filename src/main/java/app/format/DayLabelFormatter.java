package app.format;

import android.text.SpannableStringBuilder;

import calendar.CalendarDay;

/**
 * This formatter allows for setting a label for each month in the the month-year label.
 * <p>
 * The label array passed to the constructor should have at least 12 elements.
 */
public final class DayLabelFormatter implements DateFormatter {

    public final CharSequence[] labels;

    /**
     * Instantiates a new Day label formatter.
     *
     * @param monthLabels the month labels array 12 elements
     */
    public DayLabelFormatter(CharSequence[] monthLabels) {
        // Only a minimum length is enforced; entries past the twelfth are accepted but never used
        // by format.
        if (monthLabels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        if (monthLabels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = monthLabels;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        // Label picked directly by day.getMonth(), then a space, then the year digits.
        return new SpannableStringBuilder()
                .append(labels[day.getMonth()])
                .append(" ")
                .append(String.valueOf(day.getYear()));
    }


}
