package app.appointments3;

import app.appointment4.AppointmentCalendarEntity;
import app.appointment4.AppointmentDetails;
import app.appointment4.FutureAppointmentEntry;
import app.calendar.AppointmentTitleFormatter;

public final class AppointmentRequestBuilder {
    public AppointmentTitleFormatter formatter;

    public AppointmentRequestBuilder(AppointmentTitleFormatter formatter2) {
        this.formatter = formatter2;
    }

    /**
     * The title uses the trimmed street, or "" when there is none. The address comes from the
     * visit's ways of arrival.
     */
    public final AppointmentCalendarEntity buildAppointment(FutureAppointmentEntry visit, AppointmentDetails details, Integer titleType) {
        String title = this.formatter.formatTitle(titleType, visit.appointmentDetails.street != null ? visit.appointmentDetails.street.trim() : "");
        String address = visit.waysOfArrivals;
        // The start time comes from details, not from visit.
        long eventStart = details.appointmentCalDate.getTimeInMillis();
        // the calendar entry lasts 30 minutes
        return new AppointmentCalendarEntity(eventStart, 1800000 + eventStart, title, address, details.appointmentId);
    }
}
