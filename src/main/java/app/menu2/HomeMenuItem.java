/*
 * Maps each menu view id to where tapping it should lead. Every constant stores the resource id in
 * elementId and a target in screen. Entries built from a TimelineFilterType all resolve to the
 * timeline screen and keep the filter in tab. Entries built from a Destination keep that screen
 * and leave tab null. A caller reads screen first and needs tab only when screen is
 * TIMELINE_SPECIFIC_TAB. Many ids here also appear in MedicalRecordMenuItem or ScheduleMenuItem,
 * some with a different target, so the enum a caller consults decides the result.
 */
package app.menu2;

import app.timeline2.TimelineFilterType;

import app.navigation3.Destination;
import com.renletix.obnetec.R;

public enum HomeMenuItem {
    // MAIN
    QUICK_LOOK(R.id.home_main_quick_look, TimelineFilterType.QUICK_VIEW),
    /**
     * Timeline entry: screen becomes TIMELINE_SPECIFIC_TAB and tab
     * APPOINTMENTS_WITH_VISIT_SUMMARIES, matching MedicalRecordMenuItem's entry for the same id.
     */
    VISIT_SUMMARY(R.id.home_main_visit_summary, TimelineFilterType.APPOINTMENTS_WITH_VISIT_SUMMARIES),
    ENGLISH_MEDICAL_INFO(R.id.home_medical_record_menu_item_english, Destination.ENGLISH_REPORT),

    // 1. appointments sub-menu
    SHOW_ALL_APPOINTMENTS(R.id.home_service_guide_simple_main_other_services, TimelineFilterType.APPOINTMENT_ALL),
    SHOW_FUTURE_APPOINTMENTS(R.id.home_medical_record_menu_item_future_appointments, TimelineFilterType.APPOINTMENTS_FUTURE),
    SHOW_OLD_APPOINTMENTS(R.id.home_medical_record_show_old_appointments, TimelineFilterType.APPOINTMENTS_PREVIOUS),
    /**
     * Shares SERVICE_GUIDE_WEAK_AUTHENTICATION with SERVICE_GUIDE_MAIN_SUMMON, so the screen alone
     * does not tell these two entries apart.
     */
    MAKE_NEW_APPOINTMENT(R.id.home_doctor_appointment_appointment_menu_item, Destination.SERVICE_GUIDE_WEAK_AUTHENTICATION),
    /**
     * Opens the same APPOINTMENTS_FUTURE tab as SHOW_FUTURE_APPOINTMENTS, but it is reached from
     * its own view id.
     */
    UPDATE_OR_CANCEL_APPOINTMENT(R.id.home_medical_record_update_or_cancel_appointment, TimelineFilterType.APPOINTMENTS_FUTURE),
    SHOW_LAB_RESULTS(R.id.home_lab_results, TimelineFilterType.TEST_RESULTS_ALL),

    // 2. doctor requests sub-menu
    SHOW_DOCTOR_REQUESTS(R.id.home_medical_record_menu_item_doctor_request_id, TimelineFilterType.DOCTOR_REQUESTS_ALL),
    CREATE_NEW_DOCTOR_REQUEST(R.id.home_medication_info_create_new_health_request_id, Destination.DOCTOR_REQUESTS),

    // 3. service guide sub-menu
    VISIT_WITHOUT_MAGNETIC_CARD(R.id.home_visit_with_obnetec_card, Destination.VISIT_WITH_NO_CARD),
    SERVICE_GUIDE_MAIN(R.id.home_service_guide_simple_main, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICE_GUIDE_MAIN_SUMMON(R.id.home_service_guide_simple_main_summon, Destination.SERVICE_GUIDE_WEAK_AUTHENTICATION),

    // 4. user requests sub-menu
    NEW_MEDICATION_APPROVAL_REQUEST(R.id.home_request_drugs_and_requests_menu, Destination.NEW_MEDICATION_REQUEST),
    NEW_OBLIGATION_REQUEST(R.id.refund_and_approve_obligation_request, Destination.NEW_OBLIGATION_REQUEST),

    JOIN_MY_OBNETEC(R.id.home_medical_record_menu_item_join_my_obnetec, Destination.JOIN_MY_OBNETEC),
    PRESCRIPTIONS_AND_MEDICATIONS(R.id.home_medical_record_menu_item_prescriptions_and_medications, TimelineFilterType.DRUGS_ALL),
    OBNETEC_APPS_OBNETEC_KIDS(R.id.home_settings_item_open_obnetec_kids_menu_item, Destination.OBNETEC_KIDS_APP),
    MOVE_UP_APP(R.id.home_book_links_item_move_up, Destination.MOVE_UP_APP),
    OBNETEC_DENT(R.id.home_book_links_item_macabi_dent, Destination.OBNETEC_DENT),

    OBNETEC_APPS_PREGNANCY(R.id.home_settings_item_open_pregnancy_app_menu_item, Destination.OBNETEC_PREGNANCY_APP),
    OBLIGATIONS_AND_APPROVALS_PREVIOUS_REQUESTS(R.id.medical_record_menu_item_users_previous_requests, TimelineFilterType.REQUESTS_AND_APPROVALS_ALL),
    MANAGE_MEDICATIONS(R.id.manage_medication, Destination.MANAGE_MEDICATIONS),



    COUNT_EAT(R.id.count_eat, Destination.NOT_SET_YET),
    PERSONAL_TRAINING(R.id.personal_training, Destination.ON_BOARDING_SCREEN),

    // Miscellaneous
    OBNETEC_RED_CHECK_AVAILABILITY(R.id.obnetec_red, Destination.OBNETEC_RED_CHECK_AVAILABILITY_SCREEN),

    REFUND_REQUEST(R.id.refund_and_approve_refund_request, Destination.NEW_REFUND_REQUEST),


    QUESTIONNAIRE_AND_MEASUREMENTS(R.id.questionnaire_and_measurements, Destination.QUESTIONNAIRE_AND_MEASUREMENTS_SCREEN),
    MY_DOCUMENTS(R.id.home_medical_record_menu_item_my_documents, Destination.MY_DOCUMENTS),
    COMMUNICATION_WITH_DOCTORS(R.id.communication_with_doctor_parent_doctor_requests, Destination.NOT_SET_YET),
    DOCTOR_REQUEST_UNAPPROVED_UNREAD(R.id.home_medical_record_menu_item_doctor_request_unapproved_unread_id, TimelineFilterType.DOCTOR_REQUEST_UNAPPROVED_UNREAD),
    DOCTOR_REQUEST_ONE_ONLY_UNAPPROVED_UNREAD(R.id.view_doctor_request_special_id, Destination.VIEW_DOCTOR_REQUEST),
    ABROAD_INSURANCE(R.id.abroad_insurance, Destination.ABROAD_INSURANCE),
    COVID_19_SERVICES_AND_INFO(R.id.covid_19_info, Destination.COVID_19_SERVICES_AND_INFO),
    VACCINATIONS(R.id.home_vaccination_item, Destination.VACCINATIONS),
    OBNETEC_DERMA_APP(R.id.obnetec_derma_app, Destination.OBNETEC_DERMA_APP),
    VITALITY_APP(R.id.vitality_app, Destination.VITALITY_APP),
    /**
     * ScheduleMenuItem maps this same id to RECENT_DOCTORS rather than to the bridge destination.
     */
    MY_DOCTORS_AND_THERAPISTS(R.id.recent_doctors_and_therapists, Destination.RECENT_DOCTORS_BRIDGE),
    APPOINTMENTS_SUB_MENU(R.id.appointments_sub_menu, Destination.APPOINTMENTS_SUB_MENU),
    ORDER_FROM_OBNETEC_PHARM(R.id.home_order_from_obnetec_pharm_main, Destination.ORDER_FROM_OBNETEC_PHARM),
    DIGITAL_CARD(R.id.home_digital_card_menu_item, Destination.DIGITAL_CARD),
    WELLNESS(R.id.wellness, Destination.WELLNESS),
    ASSOCIATED_DOCTOR(R.id.associated_doctor, Destination.ASSOCIATED_DOCTOR),
    TYTO(R.id.tyto, Destination.TYTO_BRIDGE_NO_AUTH)
    ;

    /**
     * Android resource id of the menu view; it is the value a tapped view's id is matched against.
     */
    public final int elementId;
    public final Destination screen;
    /**
     * Non-null only for constants created through the TimelineFilterType constructor.
     */
    public final TimelineFilterType tab;

    // Timeline items always open the timeline on the given tab
    HomeMenuItem(int elementId, TimelineFilterType tab) {
        this.elementId = elementId;
        // Fixed here rather than passed in, so every timeline entry shares one screen and differs
        // only by tab; for example, SHOW_LAB_RESULTS gets TIMELINE_SPECIFIC_TAB with
        // TEST_RESULTS_ALL.
        this.screen = Destination.TIMELINE_SPECIFIC_TAB;
        this.tab = tab;
    }

    /**
     * For non-timeline entries tab stays null, so a caller reading tab for one of these has no
     * filter to apply.
     */
    HomeMenuItem(int elementId, Destination screen) {
        this.elementId = elementId;
        this.screen = screen;
        this.tab = null;
    }
}
