/*
 * Builds, once at class load, the Feature array that SmsRetrieverApiClient reports from
 * getApiFeatures, each entry a name with a version. The sms_retrieve entry is also exposed on its
 * own as smsRetrieveFeature.
 */
package app.sms;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverFeatures {
    public static final Feature smsRetrieveFeature;
    public static final Feature[] features;

    static {
        Feature smsCodeAutofill = new Feature("sms_code_autofill", 2L);
        Feature smsCodeBrowser = new Feature("sms_code_browser", 2L);
        Feature smsRetrieve = new Feature("sms_retrieve", 1L);
        smsRetrieveFeature = smsRetrieve;
        Feature userConsent = new Feature("user_consent", 3L);
        features = new Feature[]{smsCodeAutofill, smsCodeBrowser, smsRetrieve, userConsent};
    }
}
