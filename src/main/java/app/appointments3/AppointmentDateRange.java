/*
 * Immutable record of an appointment's start, end, reminder and cancel dates with a description;
 * only the description is checked for null, so any of the four dates may be null.
 */
package app.appointments3;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDateRange {
    public final Date cancelDate;
    public final String description;
    public final Date endDate;
    public final Date reminderDate;
    public final Date startDate;

    public AppointmentDateRange(Date startDate2, Date endDate2, Date reminderDate2, Date cancelDate2, String description2) {
        Intrinsics.checkNotNullParameter(description2, "description");
        this.startDate = startDate2;
        this.endDate = endDate2;
        this.reminderDate = reminderDate2;
        this.cancelDate = cancelDate2;
        this.description = description2;
    }

    public AppointmentDateRange(Date date, Date date2, Date date3, Date date4, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of i replaces the reminder date with null and bit 8 the cancel date; i = 12 nulls
        // both, while i = 8 keeps date3 as the reminder and drops only the cancel date.
        this(date, date2, (i & 4) != 0 ? null : date3, (i & 8) != 0 ? null : date4, str);
    }
}
