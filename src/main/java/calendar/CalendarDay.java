/*
 * Value type for one calendar day, made only through the static factories since the constructor is
 * private. Conversions from Calendar and Date read the fields in the default time zone, and the
 * Calendar and Date paths return null for null input. Ordering compares year, then month, then
 * day; highlightType is the only mutable field.
 */
package calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar view: year, month (0-based, as in {@link Calendar}) and day of month.
 * Two days are equal when these three are; the highlight type a decorator sets is not part of it.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;
    private int highlightType;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay of(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    /**
     * of(Date), fromDate, from and fromCalendar all end in from(Calendar), so they give the same
     * day for the same instant.
     */
    public static CalendarDay of(Date date) {
        return fromDate(date);
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay fromCalendar(Calendar calendar) {
        return from(calendar);
    }

    public static CalendarDay fromDate(Date date) {
        if (date == null) {
            return null;
        }
        // The Date's instant is read in the device's default time zone, so the same Date can map
        // to different days in different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Fills the calendar with this day at midnight. */
    public void fillCalendar(Calendar calendar) {
        // Without clear(), the passed calendar's hour, minute and other fields would survive the
        // set call.
        calendar.clear();
        calendar.set(year, month, day);
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        fillCalendar(calendar);
        return calendar;
    }

    public Date toDate() {
        return toCalendar().getTime();
    }

    public Date getDate() {
        return toDate();
    }

    public boolean isBefore(CalendarDay other) {
        // Fields are compared from the largest unit down; isAfter reuses this with the arguments
        // swapped, and a null other throws.
        if (year != other.year) {
            return year < other.year;
        }
        if (month != other.month) {
            return month < other.month;
        }
        return day < other.day;
    }

    public boolean isAfter(CalendarDay other) {
        return other.isBefore(this);
    }

    public int getHighlightType() {
        return highlightType;
    }

    public void setHighlightType(int highlightType) {
        this.highlightType = highlightType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // For months 0 to 11 and days up to 31, as Calendar gives them, each day gets its own sum:
        // year Y, month 2, day 5 gives Y*10000 + 205.
        return (year * 10000) + (month * 100) + day;
    }

    @Override
    public String toString() {
        // Month is printed 1-based, so month 0 shows as 1.
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
