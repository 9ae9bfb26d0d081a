/*
 * Bundles two injected collaborators into one object whose public final fields callers read
 * directly. Construction fails fast with a null-parameter exception if either argument is null.
 */
package app.appointment7;

import app.common2.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import belvolor.MatchedAppointmentCounter;
import app.belvolor.BelvoLorApi;

/**
 * Holds the BelvoLor service and the matched-appointment counter; it defines no mapping methods of
 * its own.
 */
public final class AppointmentNumberMapper {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm";
    public final MatchedAppointmentCounter matchedAppointmentNumberMapper;
    public final BelvoLorApi belvoLorService;

    /**
     * The second parameter ends up in matchedAppointmentNumberMapper. Both null checks run before
     * any field is assigned, so a null argument never yields a partly built instance.
     */
    public AppointmentNumberMapper(BelvoLorApi belvoLorService, MatchedAppointmentCounter getMatchedAppointmentNumberMapper) {
        Intrinsics.checkNotNullParameter(belvoLorService, "belvoLorService");
        Intrinsics.checkNotNullParameter(getMatchedAppointmentNumberMapper, "getMatchedAppointmentNumberMapper");
        this.belvoLorService = belvoLorService;
        this.matchedAppointmentNumberMapper = getMatchedAppointmentNumberMapper;
        FormatUtils.newDateFormat(DATE_FORMAT);
        FormatUtils.newDateFormat(TIME_FORMAT);
    }
}
