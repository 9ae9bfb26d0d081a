/*
 * Maps medical-record and drawer menu view ids to a navigation target, using the same two
 * construction paths as HomeMenuItem. A TimelineFilterType argument yields screen
 * TIMELINE_SPECIFIC_TAB plus that tab. A Destination argument yields that screen with a null tab.
 * This enum adds static lookups from an id, findScreenById and findTabById. Both walk values()
 * linearly and return null when no constant has that id. When findScreenById returns
 * TIMELINE_SPECIFIC_TAB, a caller can pass the same id to findTabById to learn which tab to show.
 */
package app.menu2;

import app.timeline2.TimelineFilterType;

import app.navigation3.Destination;
import com.renletix.obnetec.R;

public enum MedicalRecordMenuItem {
    QUICK_LOOK(R.id.home_main_quick_look, TimelineFilterType.QUICK_VIEW),
    MEDICAL_RECORD_TEST_RESULTS(R.id.home_lab_results, TimelineFilterType.TEST_RESULTS_ALL),
    MEDICAL_RECORD_DOCTOR_REQUESTS(R.id.home_medical_record_menu_item_doctor_request_id, TimelineFilterType.DOCTOR_REQUESTS_ALL),
    MEDICAL_RECORD_MEDICATIONS(R.id.home_medical_record_menu_item_prescriptions_and_medications, TimelineFilterType.DRUGS_ALL),
    MEDICAL_RECORD_VISIT_SUMMARY(R.id.home_main_visit_summary, TimelineFilterType.APPOINTMENTS_WITH_VISIT_SUMMARIES),
    MEDICAL_RECORD_MY_DOCUMENTS(R.id.home_medical_record_menu_item_my_documents, Destination.MY_DOCUMENTS),
    MEDICAL_RECORD_ENGLISH_REPORT(R.id.home_medical_record_menu_item_english, Destination.ENGLISH_REPORT),

    /* APPOINTMENTS AND SERVICE GUIDE */
    SCHEDULE_NEW_APPOINTMENT(R.id.home_schedule_new_appointment_menu_item, Destination.SERVICE_GUIDE_WEAK_AUTHENTICATION),
    UPDATE_OR_CANCEL_APPOINTMENT(R.id.home_medical_record_update_or_cancel_appointment, TimelineFilterType.APPOINTMENTS_FUTURE),

    FUTURE_AND_EXISTING_APPOINTMENTS(R.id.home_service_guide_simple_main_other_services, TimelineFilterType.APPOINTMENT_ALL),
    /**
     * The ten SERVICES_GUIDE_* entries differ only in view id and all lead to
     * SERVICE_GUIDE_NONE_AUTHENTICATION, so findScreenById gives the same answer for each;
     * ScheduleMenuItem sends items_3 to the strong-authentication variant instead.
     */
    SERVICES_GUIDE_DOCTORS(R.id.service_guide_simple_main_items_1, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_LABS_INSTITUTES_AND_THERAPISTS(R.id.service_guide_simple_main_items_3, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_EMERGENCY_MEDICAL_CENTERS(R.id.service_guide_simple_main_items_2, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_OFFICE(R.id.service_guide_simple_main_items_8, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_MEDICAL_CENTERS(R.id.service_guide_simple_main_items_7, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_ALTERNATIVE_MEDICINE(R.id.service_guide_simple_main_items_0, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_PHARMACIES(R.id.service_guide_simple_main_items_10, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_DENTAL_CLINICS(R.id.service_guide_simple_main_items_5, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_OPTOMETRY(R.id.service_guide_simple_main_items_9, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),
    SERVICES_GUIDE_ASSISTED_LIVING_AND_NURSING_HOSPITALIZATION(R.id.service_guide_simple_main_items_12, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION),

    OBLIGATIONS_AND_APPROVALS_PREVIOUS_REQUESTS(R.id.medical_record_menu_item_users_previous_requests, TimelineFilterType.REQUESTS_AND_APPROVALS_ALL),
    OBLIGATIONS_AND_APPROVALS_NEW_MEDICATION_APPROVAL_REQUEST(R.id.home_request_drugs_and_requests_menu, Destination.NEW_MEDICATION_REQUEST),
    OBLIGATIONS_AND_APPROVALS_NEW_OBLIGATION_REQUEST(R.id.refund_and_approve_obligation_request, Destination.NEW_OBLIGATION_REQUEST),

    USER_REQUESTS_REFUND_REQUEST(R.id.refund_and_approve_refund_request, Destination.NEW_REFUND_REQUEST),

    VISIT_WITHOUT_MAGNETIC_CARD(R.id.home_visit_with_obnetec_card, Destination.VISIT_WITH_NO_CARD),
    OTHER_ACTIONS_ORDER_MAGNETIC_CARD(R.id.request_refund_order_magnetic_card, Destination.ORDER_MAGNETIC_CARD),
    OTHER_ACTIONS_BABY_REGISTRATION(R.id.request_refund_order_baby_registration, Destination.BABY_REGISTRATION),
    OTHER_ACTIONS_JOIN_MY_OBNETEC(R.id.home_medical_record_menu_item_join_my_obnetec, Destination.JOIN_MY_OBNETEC),
    OTHER_ACTIONS_JOIN_BIO_BANK(R.id.home_medical_record_menu_item_join_new_bio_bank, Destination.JOIN_BIO_BANK),


    OBNETEC_APPS_OBNETEC_KIDS(R.id.home_settings_item_open_obnetec_kids_menu_item, Destination.OBNETEC_KIDS_APP),
    OBNETEC_APPS_PREGNANCY(R.id.home_settings_item_open_pregnancy_app_menu_item, Destination.OBNETEC_PREGNANCY_APP),

    CONTACT_US_CALL_CENTER(R.id.home_call_center_menu_item, Destination.CONTACT_US_CALL_CENTER),
    CONTACT_US_KIDS_CALL_CENTER(R.id.home_medical_record_menu_item_obnetec_kids_call_center_id, Destination.KIDS_WORLD_CALL_CENTER),
    UPDATE_PERSONAL_DETAILS(R.id.home_medical_record_menu_item_update_details, Destination.UPDATE_PERSONAL_DETAILS_FAMILY_PICKER),
    SETTINGS_PARENT(R.id.right_drawer_item_7, Destination.SETTINGS),
    ON_BOARDING(R.id.right_drawer_item_8, Destination.OBNETEC_VIDEOS),
    OBNETEC_RED(R.id.obnetec_red, Destination.OBNETEC_RED_CHECK_AVAILABILITY_SCREEN),
    LOG_OUT_PARENT(R.id.right_drawer_item_15, Destination.LOG_OUT),
    USER_EXCHANGE_PARENT(R.id.home_exchange_users_main, Destination.USER_EXCHANGE),
    QUESTIONNAIRE_AND_MEASUREMENTS(R.id.questionnaire_and_measurements, Destination.QUESTIONNAIRE_AND_MEASUREMENTS_SCREEN),

    DYNAMIC_SERVICE_GUIDE(R.id.obey_menu_generator, Destination.DYNAMIC_ITEM_SERVICE_GUIDE),
    ABROAD_INSURANCE(R.id.abroad_insurance, Destination.ABROAD_INSURANCE),
    VACCINATIONS(R.id.home_vaccination_item, Destination.VACCINATIONS),
    /**
     * Leads to COVID_19_SERVICES_AND_INFO, the same destination HomeMenuItem reaches through the
     * covid_19_info id.
     */
    VACCINATION_CERTIFICATE(R.id.user_profile_vaccination_certificate_item, Destination.COVID_19_SERVICES_AND_INFO),

    OBNETEC_DERMA_APP(R.id.obnetec_derma_app, Destination.OBNETEC_DERMA_APP),
    VITALITY_APP(R.id.vitality_app, Destination.VITALITY_APP),
    RECENT_DOCTORS_BRIDGE(R.id.recent_doctors_and_therapists, Destination.RECENT_DOCTORS_BRIDGE),
    VITALITY_APP_EXIT(R.id.vitality_app_exit, Destination.VITALITY_APP_EXIT),
    VITALITY_APP_VIDEOS(R.id.vitality_app_demo_videos, Destination.VITALITY_APP_VIDEOS),
    APPOINTMENTS_SUB_MENU(R.id.appointments_sub_menu,Destination.APPOINTMENTS_SUB_MENU),
    REFERRALS(R.id.referrals_and_therapies, Destination.REFERRALS),
    ORDER_FROM_OBNETEC_PHARM(R.id.home_order_from_obnetec_pharm_main, Destination.ORDER_FROM_OBNETEC_PHARM),
    DIGITAL_CARD(R.id.home_digital_card_menu_item, Destination.DIGITAL_CARD),
    ASSOCIATED_DOCTOR(R.id.associated_doctor, Destination.ASSOCIATED_DOCTOR)
    ;


    /**
     * These fields are public and not final and are set in the constructors below; because each
     * constant is a single shared instance, any later assignment would change both lookups'
     * results for every caller.
     */
    public int elementId;
    public Destination screen;
    public TimelineFilterType tab;

    // Scans all items; the last one with a matching id wins
    public static Destination findScreenById(int menuItemId) {
        // Starting at null makes an unknown id return null instead of throwing; for example,
        // findScreenById(R.id.home_lab_results) matches MEDICAL_RECORD_TEST_RESULTS and returns
        // TIMELINE_SPECIFIC_TAB.
        Destination screen = null;
        // values() hands back a fresh copy of the constants array on each call, so each lookup
        // allocates once and then checks every constant.
        for (final MedicalRecordMenuItem sgItem : MedicalRecordMenuItem.values()) {
            if (menuItemId == sgItem.elementId) {
                screen = sgItem.screen;
            }
        }

        return screen;
    }

    /**
     * Returns the tab of the first constant whose id matches, or null; null thus means either no
     * match or a Destination-built match, e.g. R.id.obnetec_red gives null although OBNETEC_RED
     * exists, while R.id.home_lab_results gives TEST_RESULTS_ALL.
     */
    public static TimelineFilterType findTabById(int id) {
        TimelineFilterType typeToReturn = null;
        for (final MedicalRecordMenuItem item : MedicalRecordMenuItem.values()) {
            if (id == item.elementId) {
                typeToReturn = item.tab;
                // Stops at the first match where findScreenById keeps scanning; since each id is
                // listed once here, both lookups pick the same constant.
                break;
            }
        }
        return typeToReturn;
    }

    MedicalRecordMenuItem(int elementId, TimelineFilterType type) {
        this.elementId = elementId;
        // Every timeline entry resolves to this one screen, so only tab separates, for example,
        // QUICK_VIEW from DRUGS_ALL.
        this.screen = Destination.TIMELINE_SPECIFIC_TAB;
        this.tab = type;
    }

    MedicalRecordMenuItem(int elementId, Destination screen) {
        this.elementId = elementId;
        this.screen = screen;
        // A null tab marks a non-timeline entry, and findTabById passes this null straight back.
        this.tab = null;
    }
}
