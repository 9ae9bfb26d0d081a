/*
 * Holds a start and an end date string, each paired with an int color, and gives the pair value
 * semantics: equality and hash both cover all four fields in the same order.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarData {
    public String endDate;
    public int endDateColor;
    public String startDate;
    public int startDateColor;

    /**
     * Both date strings are rejected when null, which lets hashCode call hashCode on them
     * directly; the fields are public and writable, so they must stay non-null afterwards or
     * hashCode throws.
     */
    public CalendarData(String startDate, int startDateColor, String endDate, int endDateColor) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.startDate = startDate;
        this.startDateColor = startDateColor;
        this.endDate = endDate;
        this.endDateColor = endDateColor;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier mix over startDate, startDateColor, endDate and endDateColor; changing
        // any field after the object is used as a hash key moves it to another bucket.
        return (((((this.startDate.hashCode() * 31) + this.startDateColor) * 31) + this.endDate.hashCode()) * 31) + this.endDateColor;
    }

    @Override
    public final String toString() {
        return "CalendarData(startDate=" + this.startDate + ", startDateColor=" + this.startDateColor + ", endDate=" + this.endDate + ", endDateColor=" + this.endDateColor + ')';
    }

    @Override
    public final boolean equals(Object o) { 
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarData)) {
            return false;
        }
        CalendarData other = (CalendarData) o;
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
            return false;
        }
        if (this.startDateColor != other.startDateColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) {
            return false;
        }
        if (this.endDateColor != other.endDateColor) {
            return false;
        }
        return true;
    }
}
