package app.appointment4;

/**
 * The details block of the subsidiary future-appointment screen: what the visit is, where, and
 * its date and hour as shown. Any field may be null until the appointment is loaded.
 */
public final class AppointmentDetails2 {
    public String appointmentId;
    public String visitDescription;
    public String subsidiaryDetails;
    public String date;
    public String hour;
}
