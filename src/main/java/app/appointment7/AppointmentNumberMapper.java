package app.appointment7;

import app.common2.FormatUtils;
import eg0.j_2;
import belvolor.MatchedAppointmentCounter;
import switchitapi.BelvoLorService;

/**
 * Holds the BelvoLor service and the matched-appointment counter; it defines no mapping methods of
 * its own.
 */
public final class AppointmentNumberMapper {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm";
    public final MatchedAppointmentCounter matchedAppointmentNumberMapper;
    public final BelvoLorService belvoLorService;

    public AppointmentNumberMapper(BelvoLorService belvoLorService, MatchedAppointmentCounter getMatchedAppointmentNumberMapper) {
        j_2.g(belvoLorService, "belvoLorService");
        j_2.g(getMatchedAppointmentNumberMapper, "getMatchedAppointmentNumberMapper");
        this.belvoLorService = belvoLorService;
        this.matchedAppointmentNumberMapper = getMatchedAppointmentNumberMapper;
        FormatUtils.newDateFormat(DATE_FORMAT);
        FormatUtils.newDateFormat(TIME_FORMAT);
    }
}
