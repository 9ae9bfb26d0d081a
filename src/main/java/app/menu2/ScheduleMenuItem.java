/*
 * Maps scheduling and request menu view ids to a Destination only; with no tab field, no entry
 * here carries a timeline filter. Several ids are shared with HomeMenuItem or
 * MedicalRecordMenuItem but get a different target, so the enum consulted decides where a tap
 * leads.
 */
package app.menu2;

import app.navigation3.Destination;
import com.renletix.obnetec.R;

public enum ScheduleMenuItem {
    CREATE_NEW_DOCTOR_REQUEST(R.id.home_medication_info_create_new_health_request_id, Destination.DOCTOR_REQUESTS),

    /**
     * The five SCHEDULE_* entries and OTHER_SERVICE_PROVIDERS all target
     * SERVICE_GUIDE_STRONG_AUTHENTICATION, while HomeMenuItem sends the doctor-appointment and
     * summon ids to the weak variant.
     */
    SCHEDULE_DOCTOR_APPOINTMENT(R.id.home_doctor_appointment_appointment_menu_item, Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION),
    SCHEDULE_NURSE_APPOINTMENT(R.id.home_orders_appointment_main_item, Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION),
    SCHEDULE_PEDIATRICIAN_APPOINTMENT(R.id.home_pediatrician_appointment_main_item, Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION),
    SCHEDULE_DIET_AND_NUTRITION(R.id.home_diet_and_nutrition_main_item, Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION),
    SCHEDULE_LABS_AND_THERAPISTS(R.id.service_guide_simple_main_items_3, Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION),
    /**
     * Here this id leads to MAKE_APPOINTMENT, whereas both other menu enums open the timeline's
     * APPOINTMENTS_FUTURE tab for it.
     */
    UPDATE_OR_CANCEL_APPOINTMENT(R.id.home_medical_record_update_or_cancel_appointment, Destination.MAKE_APPOINTMENT),

    NEW_MEDICATION_APPROVAL_REQUEST(R.id.home_request_drugs_and_requests_menu, Destination.NEW_MEDICATION_REQUEST),
    NEW_OBLIGATION_REQUEST(R.id.refund_and_approve_obligation_request, Destination.NEW_OBLIGATION_REQUEST),
    MANAGE_MEDICATIONS(R.id.manage_medication, Destination.MANAGE_MEDICATIONS),
    OTHER_SERVICE_PROVIDERS(R.id.home_service_guide_simple_main_summon, Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION),

    NEW_REFUND_REQUEST(R.id.refund_and_approve_refund_request, Destination.NEW_REFUND_REQUEST),
    ORDER_FROM_PHARM(R.id.home_order_from_pharm_main, Destination.ORDER_FROM_PHARM),
    CHECK_INVENTORY(R.id.service_guide_simple_main_items_6, Destination.CHECK_INVENTORY),
    MY_DOCTORS_AND_THERAPISTS(R.id.recent_doctors_and_therapists, Destination.RECENT_DOCTORS),
    APPOINTMENTS_SUB_MENU(R.id.appointments_sub_menu, Destination.APPOINTMENTS_SUB_MENU);


    public final int elementId;
    public final Destination screen;

    ScheduleMenuItem(int elementId, Destination screen) {
        this.elementId = elementId;
        this.screen = screen;
    }
}
