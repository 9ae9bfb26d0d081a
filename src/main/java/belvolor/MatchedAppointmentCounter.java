package belvolor;

/**
 * The matched-appointment number mapper held by AppointmentNumberMapper beside the switch-it
 * service; nothing calls a member of it.
 */
public final class MatchedAppointmentCounter {
}
