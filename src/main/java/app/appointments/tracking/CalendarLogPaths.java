/*
 * Resolves a calendar-flow event to a colon-separated log path, choosing the table by appointment
 * source. The constructor builds six event-to-path tables, one for each AppointmentSource
 * constant, and registers them in logPaths. findLogPath then reads the source's table and the
 * event inside it. The OBNETEC and GALSALIN tables hold calendar, hour-preference and screen
 * events. COMMON holds eligibility, visit-type, no-appointment and same-field events, none of
 * which appears in an OBNETEC or GALSALIN table. Each OBNETEC and GALSALIN edit table repeats its
 * main table's tails under other second segments, while COMMON_EDIT keeps only the visit-type
 * events.
 */
package app.appointments.tracking;

import java.util.HashMap;
import java.util.Map;

public final class CalendarLogPaths {
    /**
     * The outer key is the source and the inner key is the event. The field is public and mutable,
     * but each instance builds its own maps, so a change made through one instance does not reach
     * another instance's lookups.
     */
    public HashMap<AppointmentSource, Map<CalendarLogEvent, String>> logPaths = new HashMap<>();

    /**
     * There are 42 events in all, and no single table maps every one of them. The source passed to
     * findLogPath therefore decides whether an event resolves at all.
     */
    public enum CalendarLogEvent {
        EXPANDABLE_PROVIDER_CALENDAR_CLICK,
        EXPANDABLE_PROVIDER_ELIGIBILITY_CLICK,
        EXPANDABLE_PROVIDER_ELIGIBILITY_CLICK_CODE25,
        EXPANDABLE_PROVIDER_VISIT_TYPE_CLICK,
        EXPANDABLE_PROVIDER_GALSALIN_CHOICE_CLICK,
        EXPANDABLE_PROVIDER_NO_APPOINTMENT_CLICK,
        EXPANDABLE_GALSALIN_FIELD_CONTENT_CLICK,
        EXPANDABLE_GALSALIN_DATE_SELECTION_CLICK,
        PRESENT_LIST_OR_MONTH_CLICK,
        SUMMON_ANOTHER_APPOINTMENT_CLICK,
        APPOINTMENT_DAY_CLICK,
        APPOINTMENT_HOUR_CLICK,
        NEXT_MONTH_CLICK,
        PREVIOUS_MONTH_CLICK,
        APPOINTMENT_TAKEN_POP_UP,
        APPOINTMENT_TAKEN_POP_UP_OTHER_CLICK,
        HOURS_PREFERENCES_CLICK,
        HOURS_PREFERENCES_ALL_DAY_CLICK,
        HOURS_PREFERENCES_MORNING_CLICK,
        HOURS_PREFERENCES_NOON_CLICK,
        HOURS_PREFERENCES_EVENING_CLICK,
        CALENDAR_DATE_SELECTED,
        NO_APPOINTMENT_SCREEN_OTHER_APPOINTMENT,
        ELIGIBILITY_END_BUTTON,
        ELIGIBILITY_END_BUTTON_CODE25,
        ELIGIBILITY_SET_ANOTHER_APPOINTMENT,
        ELIGIBILITY_SET_ANOTHER_APPOINTMENT_25,
        VISIT_TYPE_INSTRUCTIONS_CLICK,
        VISIT_TYPE_CLICK,
        VISIT_TYPE_ERROR_POPUP,
        VISIT_TYPE_ERROR_POPUP_FINISH,
        VISIT_TYPE_ERROR_POPUP_NON_STOP_OBNETEC,
        GALSALIN_CHOICE_SCREEN_CHOICE_BUTTON,
        GALSALIN_FIELD_CONTENT_CONTINUE,
        GALSALIN_DATE_SELECTION_CONTINUE,
        GALSALIN_DATE_SELECTION_DATEPICKER,
        SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP,
        SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP_CONTINUE_CLICK,
        SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP_CANCEL_CLICK,
        ALTERNATIVE_MEDICINE_POPUP,
        ALTERNATIVE_MEDICINE_POPUP_CONTINUE,
        ALTERNATIVE_MEDICINE_POPUP_CANCEL
    }

    /**
     * This is a separate type from SuccessLogPaths.AppointmentSource despite the shared simple
     * name, so values cannot be passed between the two classes. COMMON and COMMON_EDIT exist only
     * in this enum.
     */
    public enum AppointmentSource {
        GALSALIN_APPOINTMENT,
        OBNETEC_APPOINTMENT,
        COMMON,
        GALSALIN_APPOINTMENT_EDIT,
        OBNETEC_APPOINTMENT_EDIT,
        COMMON_EDIT
    }

    /**
     * Fills all six tables eagerly on every construction, and nothing is cached across instances.
     * Each call to CalendarLogPathsProvider.get repeats this work.
     */
    public CalendarLogPaths() {

        HashMap<CalendarLogEvent, String> obnetecFlowApprovalAppointment = new HashMap<>();
        HashMap<CalendarLogEvent, String> galsalinFlowApprovalAppointment = new HashMap<>();
        HashMap<CalendarLogEvent, String> commonFlowApprovalAppointment = new HashMap<>();

        HashMap<CalendarLogEvent, String> obnetecEditFlowApprovalAppointment = new HashMap<>();
        HashMap<CalendarLogEvent, String> galsalinEditFlowApprovalAppointment = new HashMap<>();
        HashMap<CalendarLogEvent, String> commonEditFlowApprovalAppointment = new HashMap<>();

        // The main table uses second segment 2410, and the edit table below uses 2424. These 18
        // events are the ones findLogPath can answer for OBNETEC_APPOINTMENT.
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_CALENDAR_CLICK, "1671:2410:2403:2405:2406");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.PRESENT_LIST_OR_MONTH_CLICK, "1671:2410:2419:1611");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.SUMMON_ANOTHER_APPOINTMENT_CLICK, "1671:2410:2423:1611");
        // Day clicks and hour clicks share the 2420 segment, then split into 2421:2406 for the day
        // and 2422:1611 for the hour.
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_DAY_CLICK, "1671:2410:2420:2421:2406");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_HOUR_CLICK, "1671:2410:2420:2422:1611");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.NEXT_MONTH_CLICK, "1671:2410:1845:1611");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.PREVIOUS_MONTH_CLICK, "1671:2410:1844:1611");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_TAKEN_POP_UP, "1671:2410:2463:2096");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_TAKEN_POP_UP_OTHER_CLICK, "1671:2410:2463:2192:1611");
        // HOURS_PREFERENCES_CLICK sits at 2411. The four sub-choices below add 2413 to 2416 under
        // it and end in 1940 instead of 1611. Example: MORNING gives 1671:2410:2411:2414:1940.
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_CLICK, "1671:2410:2411:1611");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_ALL_DAY_CLICK, "1671:2410:2411:2413:1940");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_MORNING_CLICK, "1671:2410:2411:2414:1940");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_NOON_CLICK, "1671:2410:2411:2415:1940");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_EVENING_CLICK, "1671:2410:2411:2416:1940");
        // The tail 2013:2014 is also the tail of GALSALIN_DATE_SELECTION_DATEPICKER in the
        // GALSALIN tables.
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.CALENDAR_DATE_SELECTED, "1671:2410:2013:2014");
        // The alternative-medicine popup paths use second segment 2437, and the edit table uses
        // 2438. These match the second segments of the OBNETEC tables in SuccessLogPaths, not
        // 2410/2424.
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP, "1671:2437:5456:2041");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP_CONTINUE, "1671:2437:5456:1857:1611");
        obnetecFlowApprovalAppointment.put(CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP_CANCEL, "1671:2437:5456:1828:1611");


        // Each of these 18 entries equals the matching main-table entry with only the second
        // segment changed. A new OBNETEC event therefore needs a line in both tables, or it
        // resolves to null under one of the two sources.
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_CALENDAR_CLICK, "1671:2424:2403:2405:2406");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.PRESENT_LIST_OR_MONTH_CLICK, "1671:2424:2419:1611");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.SUMMON_ANOTHER_APPOINTMENT_CLICK, "1671:2424:2423:1611");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_DAY_CLICK, "1671:2424:2420:2421:2406");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_HOUR_CLICK, "1671:2424:2420:2422:1611");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.NEXT_MONTH_CLICK, "1671:2424:1845:1611");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.PREVIOUS_MONTH_CLICK, "1671:2424:1844:1611");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_TAKEN_POP_UP, "1671:2424:2463:2096");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_TAKEN_POP_UP_OTHER_CLICK, "1671:2424:2463:2192:1611");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_CLICK, "1671:2424:2411:1611");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_ALL_DAY_CLICK, "1671:2424:2411:2413:1940");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_MORNING_CLICK, "1671:2424:2411:2414:1940");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_NOON_CLICK, "1671:2424:2411:2415:1940");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_EVENING_CLICK, "1671:2424:2411:2416:1940");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.CALENDAR_DATE_SELECTED, "1671:2424:2013:2014");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP, "1671:2438:5456:2041");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP_CONTINUE, "1671:2438:5456:1857:1611");
        obnetecEditFlowApprovalAppointment.put(CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP_CANCEL, "1671:2438:5456:1828:1611");


        // This table is grouped by screen through the second segment: 2478 calendar, 2469 choice,
        // 2476 field content, 2481 date selection. The edit table uses 2479, 2471, 2477 and 2482.
        // It holds no hour-preference sub-choices, no taken popups and no alternative-medicine
        // popups, so those resolve to null for GALSALIN sources.
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_CALENDAR_CLICK, "1671:2478:2403:2405:2406");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.PRESENT_LIST_OR_MONTH_CLICK, "1671:2478:2419:1611");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.SUMMON_ANOTHER_APPOINTMENT_CLICK, "1671:2478:2423:1611");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_DAY_CLICK, "1671:2478:2420:2421:2406");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_HOUR_CLICK, "1671:2478:2420:2422:1611");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.NEXT_MONTH_CLICK, "1671:2478:1845:1611");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.PREVIOUS_MONTH_CLICK, "1671:2478:1844:1611");
        // This path is the same string as PRESENT_LIST_OR_MONTH_CLICK's, 1671:2478:2419:1611, and
        // the edit table does the same with 2479. The OBNETEC tables use 2411 for this event
        // instead.
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_CLICK, "1671:2478:2419:1611");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.CALENDAR_DATE_SELECTED, "1671:2478:2013:2014");
        // Events from here on belong to the galsalin choice, field and date screens. Under the
        // OBNETEC sources they resolve to null.
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_GALSALIN_CHOICE_CLICK, "1671:2469:2403:2405:2406");
        // The tail 2466:1611 is also the tail of GALSALIN_SUCCESS_CHOOSE in SuccessLogPaths.
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.GALSALIN_CHOICE_SCREEN_CHOICE_BUTTON, "1671:2469:2466:1611");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_GALSALIN_FIELD_CONTENT_CLICK, "1671:2476:2403:2405:2406");
        // The field-content and date-selection continue buttons share the tail 2004:1611. They
        // differ only in the screen segment, 2476 against 2481.
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.GALSALIN_FIELD_CONTENT_CONTINUE, "1671:2476:2004:1611");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_GALSALIN_DATE_SELECTION_CLICK, "1671:2481:2403:2405:2406");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.GALSALIN_DATE_SELECTION_CONTINUE, "1671:2481:2004:1611");
        galsalinFlowApprovalAppointment.put(CalendarLogEvent.GALSALIN_DATE_SELECTION_DATEPICKER, "1671:2481:2013:2014");



        // These 16 entries repeat the GALSALIN main table event for event, with identical tails.
        // An event added to only one of the two tables stays null under the other source.
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_CALENDAR_CLICK, "1671:2479:2403:2405:2406");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.PRESENT_LIST_OR_MONTH_CLICK, "1671:2479:2419:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.SUMMON_ANOTHER_APPOINTMENT_CLICK, "1671:2479:2423:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_DAY_CLICK, "1671:2479:2420:2421:2406");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.APPOINTMENT_HOUR_CLICK, "1671:2479:2420:2422:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.NEXT_MONTH_CLICK, "1671:2479:1845:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.PREVIOUS_MONTH_CLICK, "1671:2479:1844:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.HOURS_PREFERENCES_CLICK, "1671:2479:2419:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.CALENDAR_DATE_SELECTED, "1671:2479:2013:2014");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_GALSALIN_CHOICE_CLICK, "1671:2471:2403:2405:2406");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.GALSALIN_CHOICE_SCREEN_CHOICE_BUTTON, "1671:2471:2466:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_GALSALIN_FIELD_CONTENT_CLICK, "1671:2477:2403:2405:2406");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.GALSALIN_FIELD_CONTENT_CONTINUE, "1671:2477:2004:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_GALSALIN_DATE_SELECTION_CLICK, "1671:2482:2403:2405:2406");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.GALSALIN_DATE_SELECTION_CONTINUE, "1671:2482:2004:1611");
        galsalinEditFlowApprovalAppointment.put(CalendarLogEvent.GALSALIN_DATE_SELECTION_DATEPICKER, "1671:2482:2013:2014");



        // Each eligibility event has a plain variant and a code-25 variant. The plain ones use
        // 2193 and the code-25 ones use 1722, with matching tails. Example: ELIGIBILITY_END_BUTTON
        // gives 1671:2193:2062:1611, and ELIGIBILITY_END_BUTTON_CODE25 gives 1671:1722:2062:1611.
        commonFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_ELIGIBILITY_CLICK, "1671:2193:2403:2405:2406");
        commonFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_ELIGIBILITY_CLICK_CODE25, "1671:1722:2403:2405:2406");
        commonFlowApprovalAppointment.put(CalendarLogEvent.ELIGIBILITY_END_BUTTON, "1671:2193:2062:1611");
        commonFlowApprovalAppointment.put(CalendarLogEvent.ELIGIBILITY_END_BUTTON_CODE25, "1671:1722:2062:1611");
        commonFlowApprovalAppointment.put(CalendarLogEvent.ELIGIBILITY_SET_ANOTHER_APPOINTMENT, "1671:2193:2192:1611");
        commonFlowApprovalAppointment.put(CalendarLogEvent.ELIGIBILITY_SET_ANOTHER_APPOINTMENT_25, "1671:1722:2192:1611");
        // Visit-type events use 1721 here and 2432 in COMMON_EDIT. They exist only under COMMON
        // and COMMON_EDIT, so looking them up with a OBNETEC or GALSALIN source returns null.
        commonFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_VISIT_TYPE_CLICK, "1671:1721:2403:2405:2406");
        commonFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_INSTRUCTIONS_CLICK, "1671:1721:1849:2406");
        commonFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_CLICK, "1671:1721:2431:1611");
        // The error popup sits at 2464, and its two buttons add 2062:1611 and 2258:1611 under it.
        commonFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_ERROR_POPUP, "1671:1721:2464:2096");
        commonFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_ERROR_POPUP_FINISH, "1671:1721:2464:2062:1611");
        commonFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_ERROR_POPUP_NON_STOP_OBNETEC, "1671:1721:2464:2258:1611");
        // No-appointment events use 2446. OTHER_APPOINTMENT ends in 2423:1611, the same tail as
        // SUMMON_ANOTHER_APPOINTMENT_CLICK in the OBNETEC and GALSALIN tables.
        commonFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_NO_APPOINTMENT_CLICK, "1671:2446:2403:2405:2406");
        commonFlowApprovalAppointment.put(CalendarLogEvent.NO_APPOINTMENT_SCREEN_OTHER_APPOINTMENT, "1671:2446:2423:1611");
        // The same-field popup paths share 5564:5522, and the popup itself has five segments
        // ending in 2096:2042. The eligibility, no-appointment and same-field events have no
        // COMMON_EDIT entry, so they resolve to null under that source.
        commonFlowApprovalAppointment.put(CalendarLogEvent.SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP, "1671:5564:5522:2096:2042");
        commonFlowApprovalAppointment.put(CalendarLogEvent.SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP_CONTINUE_CLICK, "1671:5564:5522:2045:1611");
        commonFlowApprovalAppointment.put(CalendarLogEvent.SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP_CANCEL_CLICK, "1671:5564:5522:1828:1611");

        // COMMON_EDIT holds only these six visit-type events, and each has the same tail as its
        // COMMON entry.
        commonEditFlowApprovalAppointment.put(CalendarLogEvent.EXPANDABLE_PROVIDER_VISIT_TYPE_CLICK, "1671:2432:2403:2405:2406");
        commonEditFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_INSTRUCTIONS_CLICK, "1671:2432:1849:2406");
        commonEditFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_CLICK, "1671:2432:2431:1611");
        commonEditFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_ERROR_POPUP, "1671:2432:2464:2096");
        commonEditFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_ERROR_POPUP_FINISH, "1671:2432:2464:2062:1611");
        commonEditFlowApprovalAppointment.put(CalendarLogEvent.VISIT_TYPE_ERROR_POPUP_NON_STOP_OBNETEC, "1671:2432:2464:2258:1611");

        // Every AppointmentSource constant gets a table, so the outer lookup in findLogPath misses
        // only for a null source. The inner maps are stored by reference, not copied.
        logPaths.put(AppointmentSource.OBNETEC_APPOINTMENT, obnetecFlowApprovalAppointment);
        logPaths.put(AppointmentSource.GALSALIN_APPOINTMENT, galsalinFlowApprovalAppointment);
        logPaths.put(AppointmentSource.COMMON, commonFlowApprovalAppointment);

        logPaths.put(AppointmentSource.OBNETEC_APPOINTMENT_EDIT,obnetecEditFlowApprovalAppointment);
        logPaths.put(AppointmentSource.GALSALIN_APPOINTMENT_EDIT,galsalinEditFlowApprovalAppointment);
        logPaths.put(AppointmentSource.COMMON_EDIT,commonEditFlowApprovalAppointment);

    }

    /**
     * Returns null when the source has no table or when the event has no entry, so callers must
     * handle null. Example: OBNETEC_APPOINTMENT_EDIT with NEXT_MONTH_CLICK gives
     * 1671:2424:1845:1611. GALSALIN_APPOINTMENT with HOURS_PREFERENCES_MORNING_CLICK finds the
     * table but no entry, and returns null.
     */
    public String findLogPath(AppointmentSource appointmentSource, CalendarLogEvent appointmentLogEnum){
        Map<CalendarLogEvent, String> tempLogPaths = logPaths.get(appointmentSource);
        return (tempLogPaths != null) ? tempLogPaths.get(appointmentLogEnum) : null;
    }
}
