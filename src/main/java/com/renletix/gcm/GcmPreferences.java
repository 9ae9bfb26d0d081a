package com.renletix.gcm;

/**
 * Class for holds keys for GCM shared preferences.
 */
public class GcmPreferences {

    /**
     * Also used as the broadcast action sent when registration finishes, whether or not it
     * succeeded.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    /**
     * Hold the GCM registration token string
     */
    public static final String GCM_REGISTRATION_TOKEN = "gcmRegistrationToken";

    /**
     * True after a fresh token was sent, false after a failed attempt.
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

}
