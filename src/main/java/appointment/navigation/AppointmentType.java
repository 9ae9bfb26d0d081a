package appointment.navigation;

/**
 * Appointment kind carried by EvroNoNavigationData. equals compares it by reference.
 */
public enum AppointmentType {

    OBNETEC,
    GALSALIN

}
