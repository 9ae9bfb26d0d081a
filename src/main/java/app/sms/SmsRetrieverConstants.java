package app.sms;

/**
 * Callers read CLASS_INIT only to make sure this class's initializer has run.
 */
public final class SmsRetrieverConstants {
    // Assigned in the static block so that reading it runs the class initializer
    public static final int CLASS_INIT;

    static {
        CLASS_INIT = 0;
        SmsRetrieverConstants.class.getClassLoader();
    }
}
