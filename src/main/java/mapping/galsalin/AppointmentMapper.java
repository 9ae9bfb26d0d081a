/*
 * Converts one Appointment into a VisitDayWithLabel carrying its id, its date, the date as
 * dd/MM/yy text, the Hebrew day name, a name label and an empty list.
 */
package mapping.galsalin;

import app.appointment6.Appointment;

import app.common2.FormatUtils;

import evvatro.VisitDayWithLabel;

import java.util.ArrayList;

public final class AppointmentMapper {
    public final VisitDayWithLabel map(Appointment appointment) {
        String DATE_FORMAT = "dd/MM/yy";
        // The label is empty only when both names are empty; first name "A" with an empty last
        // name gives "A " with a trailing space.
        return new VisitDayWithLabel(appointment.uniqueId,
                appointment.date,
                FormatUtils.formatDate(appointment.date, DATE_FORMAT),
                FormatUtils.getHebrewDayName(appointment.date.getTime()),
                appointment.firstName.isEmpty() && appointment.lastName.isEmpty() ? "" : String.format("%s %s", appointment.firstName, appointment.lastName),
                new ArrayList<>(),
                true);
    }
}
