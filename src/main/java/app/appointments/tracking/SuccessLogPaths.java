/*
 * Resolves a success-screen event to a colon-separated log path, choosing the table by appointment
 * source. The constructor builds four event-to-path tables, one for each AppointmentSource
 * constant, and registers them in logPaths. findLogPath reads the source's table and then the
 * event. Within the OBNETEC pair and within the GALSALIN pair, the main and edit tables differ
 * only in the second segment.
 */
package app.appointments.tracking;

import java.util.HashMap;
import java.util.Map;

public final class SuccessLogPaths {
    /**
     * The field is public and mutable. The outer key is the source and the inner key is the event,
     * and each instance owns its own maps.
     */
    public HashMap<AppointmentSource, Map<SuccessLogEvent, String>> logPaths = new HashMap<>();

    /**
     * This is a distinct type from CalendarLogPaths.AppointmentSource, which has these four names
     * plus COMMON and COMMON_EDIT. A caller holding one type must map it explicitly to pass it
     * here.
     */
    public enum AppointmentSource {
        GALSALIN_APPOINTMENT,
        OBNETEC_APPOINTMENT,
        GALSALIN_APPOINTMENT_EDIT,
        OBNETEC_APPOINTMENT_EDIT
    }

    /**
     * The dialer, navigate and add-to-diary actions each appear twice, once per family. Each table
     * answers only its own family's constants.
     */
    public enum SuccessLogEvent {
        SUCCESS_SCREEN_END_BUTTON,
        SUCCESS_SCREEN_DIALER,
        SUCCESS_SCREEN_NAVIGATE,
        SUCCESS_SCREEN_ADD_TO_DIARY,
        SUCCESS_SCREEN_INSTRUCTIONS,
        SUCCESS_SCREEN_OTHER_APPOINTMENT,
        GALSALIN_SUCCESS_DIALER,
        GALSALIN_SUCCESS_NAMVIGATE,
        GALSALIN_SUCCESS_ADD_TO_DIARY,
        GALSALIN_SUCCESS_CHOOSE
    }

    public SuccessLogPaths() {
        // The OBNETEC tables hold only SUCCESS_SCREEN_* events, and the GALSALIN tables hold only
        // GALSALIN_SUCCESS_* events. Any other source/event pairing returns null.
        HashMap<SuccessLogEvent, String> success_svv_consecutive_stop_obnetec_modules = new HashMap<>();
        HashMap<SuccessLogEvent, String> success_svv_consecutive_stop_galsalin_modules = new HashMap<>();
        HashMap<SuccessLogEvent, String> success_svv_consecutive_stop_obnetec_modules_edit = new HashMap<>();
        HashMap<SuccessLogEvent, String> success_svv_consecutive_stop_galsalin_modules_edit = new HashMap<>();


        // OBNETEC paths start with 1671:2437 here and with 1671:2438 in the edit table, and the
        // tails are identical.
        success_svv_consecutive_stop_obnetec_modules.put(SuccessLogEvent.SUCCESS_SCREEN_END_BUTTON, "1671:2437:2062:1611");
        success_svv_consecutive_stop_obnetec_modules.put(SuccessLogEvent.SUCCESS_SCREEN_DIALER, "1671:2437:2435:1611");
        success_svv_consecutive_stop_obnetec_modules.put(SuccessLogEvent.SUCCESS_SCREEN_NAVIGATE, "1671:2437:2434:1611");
        success_svv_consecutive_stop_obnetec_modules.put(SuccessLogEvent.SUCCESS_SCREEN_ADD_TO_DIARY, "1671:2437:2436:1611");
        success_svv_consecutive_stop_obnetec_modules.put(SuccessLogEvent.SUCCESS_SCREEN_INSTRUCTIONS, "1671:2437:1849:2406");
        success_svv_consecutive_stop_obnetec_modules.put(SuccessLogEvent.SUCCESS_SCREEN_OTHER_APPOINTMENT, "1671:2437:2439:1611");


        // The second segment is 2487 here and 2488 in the edit table. The GALSALIN tables have no
        // end-button, instructions or other-appointment events.
        success_svv_consecutive_stop_galsalin_modules.put(SuccessLogEvent.GALSALIN_SUCCESS_DIALER, "1671:2487:2435:1611");
        success_svv_consecutive_stop_galsalin_modules.put(SuccessLogEvent.GALSALIN_SUCCESS_NAMVIGATE, "1671:2487:2434:1611");
        success_svv_consecutive_stop_galsalin_modules.put(SuccessLogEvent.GALSALIN_SUCCESS_ADD_TO_DIARY, "1671:2487:2436:1611");
        // The tail 2466:1611 is also the tail of GALSALIN_CHOICE_SCREEN_CHOICE_BUTTON in
        // CalendarLogPaths.
        success_svv_consecutive_stop_galsalin_modules.put(SuccessLogEvent.GALSALIN_SUCCESS_CHOOSE, "1671:2487:2466:1611");



        success_svv_consecutive_stop_obnetec_modules_edit.put(SuccessLogEvent.SUCCESS_SCREEN_END_BUTTON, "1671:2438:2062:1611");
        success_svv_consecutive_stop_obnetec_modules_edit.put(SuccessLogEvent.SUCCESS_SCREEN_DIALER, "1671:2438:2435:1611");
        success_svv_consecutive_stop_obnetec_modules_edit.put(SuccessLogEvent.SUCCESS_SCREEN_NAVIGATE, "1671:2438:2434:1611");
        success_svv_consecutive_stop_obnetec_modules_edit.put(SuccessLogEvent.SUCCESS_SCREEN_ADD_TO_DIARY, "1671:2438:2436:1611");
        success_svv_consecutive_stop_obnetec_modules_edit.put(SuccessLogEvent.SUCCESS_SCREEN_INSTRUCTIONS, "1671:2438:1849:2406");
        success_svv_consecutive_stop_obnetec_modules_edit.put(SuccessLogEvent.SUCCESS_SCREEN_OTHER_APPOINTMENT, "1671:2438:2439:1611");


        success_svv_consecutive_stop_galsalin_modules_edit.put(SuccessLogEvent.GALSALIN_SUCCESS_DIALER, "1671:2488:2435:1611");
        success_svv_consecutive_stop_galsalin_modules_edit.put(SuccessLogEvent.GALSALIN_SUCCESS_NAMVIGATE, "1671:2488:2434:1611");
        success_svv_consecutive_stop_galsalin_modules_edit.put(SuccessLogEvent.GALSALIN_SUCCESS_ADD_TO_DIARY, "1671:2488:2436:1611");
        success_svv_consecutive_stop_galsalin_modules_edit.put(SuccessLogEvent.GALSALIN_SUCCESS_CHOOSE, "1671:2488:2466:1611");

        // All four sources receive a table, so the outer lookup misses only for a null source.
        logPaths.put(AppointmentSource.OBNETEC_APPOINTMENT,success_svv_consecutive_stop_obnetec_modules);
        logPaths.put(AppointmentSource.GALSALIN_APPOINTMENT,success_svv_consecutive_stop_galsalin_modules);
        logPaths.put(AppointmentSource.OBNETEC_APPOINTMENT_EDIT,success_svv_consecutive_stop_obnetec_modules_edit);
        logPaths.put(AppointmentSource.GALSALIN_APPOINTMENT_EDIT,success_svv_consecutive_stop_galsalin_modules_edit);
    }

    /**
     * Example: GALSALIN_APPOINTMENT with SUCCESS_SCREEN_DIALER returns null, even though the
     * OBNETEC tables map that event. The GALSALIN source needs GALSALIN_SUCCESS_DIALER, which
     * gives 1671:2487:2435:1611.
     */
    public String findLogPath(AppointmentSource appointmentSource, SuccessLogEvent appointmentLogEnum){
        Map<SuccessLogEvent, String> tempLogPaths = logPaths.get(appointmentSource);
        return (tempLogPaths != null) ? tempLogPaths.get(appointmentLogEnum) : null;
    }
}
