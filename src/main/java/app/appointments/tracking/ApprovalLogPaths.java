/*
 * Maps an appointment flow and an approval-screen event to a colon-separated log path string. The
 * constructor fills one table for each AppointmentFlow and stores both tables in logPaths.
 * findLogPath then finds the flow's table and looks up the event in it. Each instance builds its
 * own tables, and a missing table or a missing event gives null rather than an exception.
 */
package app.appointments.tracking;

import java.util.HashMap;
import java.util.Map;

public final class ApprovalLogPaths {
    /**
     * The outer key is the flow and the inner map goes from event to path. The field is public and
     * mutable, so any code holding an instance can change the tables that findLogPath reads.
     */
    public HashMap<AppointmentFlow, Map<ApprovalLogEvent, String>> logPaths = new HashMap<>();

    public enum AppointmentFlow {
        OBNETEC_APPOINTMENT,
        OBNETEC_APPOINTMENT_EDIT
    }

    public enum ApprovalLogEvent {
        APPOINTMENT_APPROVAL_INSTRUCTIONS_CLICK,
        APPOINTMENT_APPROVAL_CHANGE_CLICK,
        APPOINTMENT_APPROVAL_APPROVE_CLICK,
        APPOINTMENT_APPROVAL_TAKEN_POPUP,
        APPOINTMENT_APPROVAL_TAKEN_POPUP_OTHER_CLICK,
        APPOINTMENT_APPROVAL_SUMMON_ERROR_POPUP,
        APPOINTMENT_APPROVAL_SUMMON_ERROR_POPUP_GOT_IT,
        APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP,
        APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP_CONTINUE,
        APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP_CANCEL
    }

    public ApprovalLogPaths() {
        HashMap<ApprovalLogEvent, String> obnetecApprovalMap = new HashMap<>();
        HashMap<ApprovalLogEvent, String> obnetecApprovalMapEdit = new HashMap<>();

        // Every path in this table starts with 1671:1788. The edit entries below repeat these
        // tails with 2433 in place of 1788. SUMMON_ERROR_POPUP is the exception: it ends in 2041
        // here and in 2096 in the edit table.
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_INSTRUCTIONS_CLICK, "1671:1788:1849:2406");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_CHANGE_CLICK, "1671:1788:1848:1611");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_APPROVE_CLICK, "1671:1788:1827:1611");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_TAKEN_POPUP, "1671:1788:2463:2096");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_TAKEN_POPUP_OTHER_CLICK, "1671:1788:2463:2192:1611");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_SUMMON_ERROR_POPUP, "1671:1788:2465:2041");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_SUMMON_ERROR_POPUP_GOT_IT, "1671:1788:2465:2770:1611");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP, "1671:1788:5523:2041");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP_CONTINUE, "1671:1788:5523:2045:1611");
        obnetecApprovalMap.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP_CANCEL, "1671:1788:5523:1828:1611");



        // The edit table holds only six of the ten events. The same-field popup events and
        // SUMMON_ERROR_POPUP_GOT_IT therefore resolve to null for OBNETEC_APPOINTMENT_EDIT.
        obnetecApprovalMapEdit.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_INSTRUCTIONS_CLICK, "1671:2433:1849:2406");
        obnetecApprovalMapEdit.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_CHANGE_CLICK, "1671:2433:1848:1611");
        obnetecApprovalMapEdit.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_APPROVE_CLICK, "1671:2433:1827:1611");
        obnetecApprovalMapEdit.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_TAKEN_POPUP, "1671:2433:2463:2096");
        obnetecApprovalMapEdit.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_TAKEN_POPUP_OTHER_CLICK, "1671:2433:2463:2192:1611");
        obnetecApprovalMapEdit.put(ApprovalLogEvent.APPOINTMENT_APPROVAL_SUMMON_ERROR_POPUP, "1671:2433:2465:2096");

        logPaths.put(AppointmentFlow.OBNETEC_APPOINTMENT,obnetecApprovalMap);
        logPaths.put(AppointmentFlow.OBNETEC_APPOINTMENT_EDIT,obnetecApprovalMapEdit);


    }

    /**
     * Looks up the flow's table, checks it for null, then looks up the event. Example:
     * OBNETEC_APPOINTMENT_EDIT with APPOINTMENT_APPROVAL_CHANGE_CLICK gives 1671:2433:1848:1611.
     * The same flow with APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP finds the table but no entry,
     * and returns null. A null flow also returns null, because no null key is stored.
     */
    public String findLogPath(AppointmentFlow flow, ApprovalLogEvent appointmentLogEnum){
        Map<ApprovalLogEvent, String> tempLogPaths = logPaths.get(flow);
        return (tempLogPaths != null) ? tempLogPaths.get(appointmentLogEnum) : null;

    }
}
