/*
 * Gives each navigation destination an analytics feature module and a screen title. toFeature
 * switches on enum constants and returns null for destinations it does not list. getTitle switches
 * on ordinals and falls back to one default string. DestinationCallback declares the shape of a
 * selection result: a success flag, a request code and extra text.
 */
package app.navigation3;

import android.content.Context;

import app.landevex.FeatureModule;
import com.renletix.obnetec.R;

/**
 * Maps navigation destinations to analytics modules and screen titles
 */
public final class DestinationUtils {

    /**
     * Several destinations share one module: LOGIN and LOGIN_OTP both give LOGIN, and the four
     * service guide variants all give SERVICE_GUIDE. Any destination not listed returns null, so
     * callers must accept a missing module.
     */
    public static FeatureModule toFeature(Destination destination) {
        // Matching on constant names keeps this mapping stable if Destination is reordered, unlike
        // getTitle.
        switch (destination) {
            case DOCTOR_REQUESTS:
            case EDIT_DOCTOR_REQUESTS:
            case VIEW_DOCTOR_REQUEST:
            case PRESCRIPTION_RENEWAL:
                return FeatureModule.DOCTOR_REQUESTS;
            case NEW_MEDICATION_REQUEST:
            case NEW_OBLIGATION_REQUEST:
                return FeatureModule.OBLIGATIONS_AND_APPROVALS;
            case LOGIN:
            case LOGIN_OTP:
                return FeatureModule.LOGIN;
            case TIMELINE_SPECIFIC_TAB:
                return FeatureModule.TIMELINE;
            case SETTINGS:
                return FeatureModule.SETTINGS;
            case VISIT_WITH_NO_CARD:
                return FeatureModule.VISIT_WITHOUT_CARD;
            case ENGLISH_REPORT:
                return FeatureModule.ENGLISH_REPORT;
            case MAKE_APPOINTMENT:
                return FeatureModule.APPOINTMENTS;
            case ORDER_MAGNETIC_CARD:
                return FeatureModule.ORDER_MAGNETIC_CARD;
            case BABY_REGISTRATION:
                return FeatureModule.BABY_REGISTRATION;
            case CONTACT_US_CALL_CENTER:
                return FeatureModule.CONTACT_US;
            case KIDS_WORLD_CALL_CENTER:
                return FeatureModule.CHILD_CENTER;
            case SERVICE_GUIDE_NONE_AUTHENTICATION:
            case SERVICE_GUIDE_WEAK_AUTHENTICATION:
            case SERVICE_GUIDE_STRONG_AUTHENTICATION:
            case SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER:
                return FeatureModule.SERVICE_GUIDE;
            case MANAGE_MEDICATIONS:
                return FeatureModule.DRUGS;
            case TEST_RESULTS_IRREGULARITIES:
                return FeatureModule.LAB_RESULTS;
            case UPDATE_PERSONAL_DETAILS:
                return FeatureModule.UPDATE_PERSONAL_DETAILS;
            case BUBBLES_SCREEN:
                return FeatureModule.BUBBLES;
            default:
                return null;
        }
    }

    /**
     * Titles are keyed by ordinal, so inserting a Destination constant before ordinal 71 moves
     * titles onto other destinations. Five ordinals (17, 24, 25, 26 and 60) share one title, and
     * every ordinal not listed, including 0, gets destination_utils_text_4.
     */
    public static String getTitle(Context context, Destination destination) {
        // Cases follow the ordinals of Destination
        switch (destination.ordinal()) {
            case 15:
                return context.getString(R.string.destination_utils_text_8);
            case 16:
                return context.getString(R.string.destination_utils_text_6);
            case 17:
            case 24:
            case 25:
            case 26:
            case 60:
                return context.getString(R.string.destination_utils_text_3);
            // Ordinal 18 reuses the family picker's magnetic card string rather than a
            // destination_utils string.
            case 18:
                return context.getString(R.string.family_picker_order_magnetic_card);
            case 27:
                return context.getString(R.string.destination_utils_text_9);
            case 29:
                return context.getString(R.string.destination_utils_text);
            case 30:
                return context.getString(R.string.destination_utils_text_2);
            case 32:
                return context.getString(R.string.destination_utils_text_7);
            case 47:
                return context.getString(R.string.destination_utils_text_12);
            case 53:
                return context.getString(R.string.covid_19_family_picker_text);
            case 54:
                return context.getString(R.string.destination_utils_text_11);
            case 55:
                return context.getString(R.string.destination_utils_text_10);
            case 71:
                return context.getString(R.string.destination_utils_text_5);
            default:
                return context.getString(R.string.destination_utils_text_4);
        }
    }

    public interface DestinationCallback {
        void onSelected(boolean success, int requestCode, String additionalData);
    }
}
