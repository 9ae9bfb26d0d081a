package app.home.ui;

import androidx.fragment.app.n_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.parcel.ConvertUtils;

/**
 * Maps drawer view resource ids to the tracking codes used in analytics keys.
 */
public enum MenuItem2 {
    TIMELINE(2131362975, "2832"),
    LAB_RESULTS(2131363001, "2834"),
    DOCTOR_REQUESTS(2131363000, "2835"),
    MEDICATIONS(2131362972, "2836"),
    VISIT_SUMMARY(2131363012, "2837"),
    ENGLISH_REPORT(2131362940, "2838"),
    MY_DOCUMENTS(2131362957, "3144"),
    NEW_APPOINTMENT(2131362956, "2840"),
    CANCEL_OR_EDIT_APPOINTMENT(2131363007, "2841"),
    ALL_APPOINTMENTS(2131362921, "2842"),
    SERVICE_GUIDE_DOCTORS(2131362987, "2865"),
    SERVICES_GUIDE_LABS_INSTITUTES_AND_THERAPISTS(2131362989, "2866"),
    SERVICES_GUIDE_EMERGENCY_MEDICAL_CENTERS(2131362988, "2867"),
    SERVICES_GUIDE_OFFICE(2131362993, "2868"),
    SERVICES_GUIDE_MEDICAL_CENTERS(2131362992, "2869"),
    SERVICES_GUIDE_PHARMACIES(2131362995, "2870"),
    SERVICES_GUIDE_DENTAL_CLINICS(2131362985, "2871"),
    SERVICES_GUIDE_ALTERNATIVE_MEDICINE(2131362977, "2872"),
    SERVICES_GUIDE_OPTOMETRY(2131362994, "2873"),
    SERVICES_GUIDE_ASSISTED_LIVING_AND_NURSING_HOSPITALIZATION(2131362997, "2874"),
    /**
     * Shares code "2867" with SERVICES_GUIDE_EMERGENCY_MEDICAL_CENTERS, so both entries produce
     * the same key.
     */
    OBNETEC_RED(2131362947, "2867"),
    OBLIGATIONS_AND_APPROVALS_NEW_OBLIGATION_REQUEST(2131362960, "2844"),
    OBLIGATIONS_AND_APPROVALS_NEW_MEDICATION_APPROVAL_REQUEST(2131362959, "2846"),
    OBLIGATIONS_AND_APPROVALS_ALL_REQUESTS(2131363003, "2847"),
    USER_REQUESTS_REFUND_REQUEST(2131362961, "2988"),
    VISIT_WITHOUT_MAGNETIC_CARD(2131363013, "2853"),
    OTHER_ACTIONS_ORDER_MAGNETIC_CARD(2131362970, "2854"),
    OTHER_ACTIONS_BABY_REGISTRATION(2131362924, "2852"),
    OTHER_ACTIONS_JOIN_MY_OBNETEC(2131362944, "2855"),
    OBNETEC_APPS_OBNETEC_KIDS(2131362965, "2851"),
    OBNETEC_APPS_PREGNANCY(2131362966, "2858"),
    QUESTIONNAIRE_AND_MEASUREMENTS(2131362974, "3095"),
    CONTACT_US_CALL_CENTER(2131362926, "2859"),
    CONTACT_US_KIDS_CALL_CENTER(2131362945, "2850"),
    HELP(2131362963, "2875"),
    ABROAD_INSURANCE(2131362920, "4177"),
    SETTINGS(2131362999, "2860"),
    VACCINATIONS(2131363011, "4283"),
    VACCINATIONS_CERTIFICATE(2131363010, "4306"),
    DERMA_APP(2131362964, "4333"),
    VITALITY_APP(2131363014, "4346"),
    VITALITY_APP_EXIT(2131363016, "4555"),
    VITALITY_APP_VIDEOS(2131363017, "4556"),
    REFERRALS(2131362976, "4765"),
    ORDER_FROM_OBNETEC_PHARM(2131362967, "4655");

    public static final Companion marker = new Companion(null);
    public final int resourceId;
    public final String trackingCode;

    MenuItem2(int resourceId, String trackingCode) {
        this.resourceId = resourceId;
        this.trackingCode = trackingCode;
    }

    /**
     * Builds "<origin code>:2831:<item code>:1611" for the first entry whose resourceId matches.
     * For example, TIMELINE's id 2131362975 gives a key ending ":2831:2832:1611".
     */
    public static final String formatTrackingKey(int origin, int resourceId) {
        marker.getClass();
        Intrinsics.checkNotNull(origin, "origin");
        for (MenuItem2 item : values()) {
            if (item.resourceId == resourceId) {
                return n_2.k(new Object[]{ConvertUtils.toCodeString(origin), item.trackingCode}, 2, "%s:2831:%s:1611", "format(format, *args)");
            }
        }
        // An unknown resource id gives an empty string, never null.
        return "";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
