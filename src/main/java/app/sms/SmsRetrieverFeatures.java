package app.sms;

/**
 * Feature list returned by SmsRetrieverApiClient.q(). smsRetrieveFeature is the same object as the
 * third entry.
 */
public final class SmsRetrieverFeatures {
    public static final y7.d_2 smsRetrieveFeature;
    public static final y7.d_2[] features;

    static {
        y7.d_2 smsCodeAutofill = new y7.d_2("sms_code_autofill", 2L);
        y7.d_2 smsCodeBrowser = new y7.d_2("sms_code_browser", 2L);
        y7.d_2 smsRetrieve = new y7.d_2("sms_retrieve", 1L);
        smsRetrieveFeature = smsRetrieve;
        y7.d_2 userConsent = new y7.d_2("user_consent", 3L);
        features = new y7.d_2[]{smsCodeAutofill, smsCodeBrowser, smsRetrieve, userConsent};
    }
}
