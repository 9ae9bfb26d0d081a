/*
 * Enumerates the home and drawer menu entries, pairing each view resource id with the code that
 * appears in its analytics key. The static helper formatTrackingKey scans the constants in
 * declaration order for a matching resource id. It then builds a colon-separated key from the
 * caller's origin and that entry's code. The Companion holds no state; it is created when the enum
 * loads, and formatTrackingKey touches it before doing any work.
 */
package app.home.ui;


import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.parcel.ConvertUtils;

public enum MenuItem2 {
    /**
     * Declaration order matters: formatTrackingKey returns on the first constant whose resourceId
     * matches, so any constant after it with the same id is never used.
     */
    TIMELINE(R.id.home_main_quick_look, "2832"),
    LAB_RESULTS(R.id.home_lab_results, "2834"),
    DOCTOR_REQUESTS(R.id.home_medical_record_menu_item_doctor_request_id, "2835"),
    MEDICATIONS(R.id.home_medical_record_menu_item_prescriptions_and_medications, "2836"),
    VISIT_SUMMARY(R.id.home_main_visit_summary, "2837"),
    ENGLISH_REPORT(R.id.home_medical_record_menu_item_english, "2838"),
    MY_DOCUMENTS(R.id.home_medical_record_menu_item_my_documents, "3144"),
    NEW_APPOINTMENT(R.id.recent_doctors_and_therapists, "2840"),
    CANCEL_OR_EDIT_APPOINTMENT(R.id.home_medical_record_update_or_cancel_appointment, "2841"),
    ALL_APPOINTMENTS(R.id.home_service_guide_simple_main_other_services, "2842"),
    SERVICE_GUIDE_DOCTORS(R.id.service_guide_simple_main_items_1, "2865"),
    SERVICES_GUIDE_LABS_INSTITUTES_AND_THERAPISTS(R.id.service_guide_simple_main_items_3, "2866"),
    SERVICES_GUIDE_EMERGENCY_MEDICAL_CENTERS(R.id.service_guide_simple_main_items_2, "2867"),
    SERVICES_GUIDE_OFFICE(R.id.service_guide_simple_main_items_8, "2868"),
    SERVICES_GUIDE_MEDICAL_CENTERS(R.id.service_guide_simple_main_items_7, "2869"),
    SERVICES_GUIDE_PHARMACIES(R.id.service_guide_simple_main_items_10, "2870"),
    SERVICES_GUIDE_DENTAL_CLINICS(R.id.service_guide_simple_main_items_5, "2871"),
    SERVICES_GUIDE_ALTERNATIVE_MEDICINE(R.id.service_guide_simple_main_items_0, "2872"),
    SERVICES_GUIDE_OPTOMETRY(R.id.service_guide_simple_main_items_9, "2873"),
    SERVICES_GUIDE_ASSISTED_LIVING_AND_NURSING_HOSPITALIZATION(R.id.service_guide_simple_main_items_12, "2874"),
    OBNETEC_RED(R.id.obnetec_red, "2867"),
    OBLIGATIONS_AND_APPROVALS_NEW_OBLIGATION_REQUEST(R.id.refund_and_approve_obligation_request, "2844"),
    OBLIGATIONS_AND_APPROVALS_NEW_MEDICATION_APPROVAL_REQUEST(R.id.home_request_drugs_and_requests_menu, "2846"),
    OBLIGATIONS_AND_APPROVALS_ALL_REQUESTS(R.id.medical_record_menu_item_users_previous_requests, "2847"),
    USER_REQUESTS_REFUND_REQUEST(R.id.refund_and_approve_refund_request, "2988"),
    VISIT_WITHOUT_MAGNETIC_CARD(R.id.home_visit_with_obnetec_card, "2853"),
    OTHER_ACTIONS_ORDER_MAGNETIC_CARD(R.id.request_refund_order_magnetic_card, "2854"),
    OTHER_ACTIONS_BABY_REGISTRATION(R.id.request_refund_order_baby_registration, "2852"),
    OTHER_ACTIONS_JOIN_MY_OBNETEC(R.id.home_medical_record_menu_item_join_my_obnetec, "2855"),
    OBNETEC_APPS_OBNETEC_KIDS(R.id.home_settings_item_open_obnetec_kids_menu_item, "2851"),
    OBNETEC_APPS_PREGNANCY(R.id.home_settings_item_open_pregnancy_app_menu_item, "2858"),
    QUESTIONNAIRE_AND_MEASUREMENTS(R.id.questionnaire_and_measurements, "3095"),
    CONTACT_US_CALL_CENTER(R.id.home_call_center_menu_item, "2859"),
    CONTACT_US_KIDS_CALL_CENTER(R.id.home_medical_record_menu_item_obnetec_kids_call_center_id, "2850"),
    HELP(R.id.help, "2875"),
    ABROAD_INSURANCE(R.id.abroad_insurance, "4177"),
    SETTINGS(R.id.right_drawer_item_7, "2860"),
    VACCINATIONS(R.id.home_vaccination_item, "4283"),
    VACCINATIONS_CERTIFICATE(R.id.user_profile_vaccination_certificate_item, "4306"),
    DERMA_APP(R.id.obnetec_derma_app, "4333"),
    VITALITY_APP(R.id.vitality_app, "4346"),
    VITALITY_APP_EXIT(R.id.vitality_app_exit, "4555"),
    VITALITY_APP_VIDEOS(R.id.vitality_app_demo_videos, "4556"),
    REFERRALS(R.id.referrals_and_therapies, "4765"),
    ORDER_FROM_OBNETEC_PHARM(R.id.home_order_from_obnetec_pharm_main, "4655");

    /**
     * Created during enum class initialisation, so it exists before formatTrackingKey can be
     * called.
     */
    public static final Companion marker = new Companion(null);
    /**
     * Android view id compared against the resourceId argument of formatTrackingKey.
     */
    public final int resourceId;
    /**
     * Inserted unchanged as the third colon-separated segment of the key.
     */
    public final String trackingCode;

    MenuItem2(int resourceId, String trackingCode) {
        this.resourceId = resourceId;
        this.trackingCode = trackingCode;
    }

    /**
     * Returns origin:2831:code:1611 for the first matching constant, with origin rendered by
     * ConvertUtils.toCodeString. For example, resourceId R.id.help gives a key whose third segment
     * is 2875. The scan is linear over values(), which allocates a fresh array on each call. An id
     * that no constant carries returns an empty string rather than null, so callers must test for
     * that rather than for null.
     */
    public static final String formatTrackingKey(int origin, int resourceId) {
        marker.getClass();
        Intrinsics.checkNotNull(origin, "origin");
        for (MenuItem2 item : values()) {
            if (item.resourceId == resourceId) {
                return String.format("%s:2831:%s:1611", new Object[]{ConvertUtils.toCodeString(origin), item.trackingCode});
            }
        }
        return "";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
