/*
 * Lists the app's toggles, each carrying a remote key and a fallback value.
 */
package app.featuretoggles;

public enum FeatureToggle {
    ABROAD_INSURANCE_ENGLISH_REPORT("local_ft_id_1", true),

    VITALITY("feature_114285", false),

    VACCINATIONS("flutter_vaccines", false),

    DERMATOLOGY_SERVICE_GUIDE_DIALOG("feature_derma", false),

    SWITCH_IT("feature_belvolor", true),

    OFFICE_SERVICES("feature_officeService", true),

    VIDEO_APPOINTMENT_IN_MEDICAL_CENTER("feature_176099", true);

    /**
     * remoteKey is the key read from remote config. defaultValue applies when no source holds the
     * toggle or when the chosen source returns null.
     */
    public final String remoteKey;
    public final boolean defaultValue;

    FeatureToggle(String remoteKey, boolean defaultValue) {
        this.remoteKey = remoteKey;
        this.defaultValue = defaultValue;
    }
}
