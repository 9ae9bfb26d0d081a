/*
 * Holds a singleton instance and the haptic type code CONFIRM_TYPE, set to 9 when the class
 * initializes.
 */
package app.haptics;

public final class HapticConstants {
    public static final HapticConstants INSTANCE;

    public static final int CONFIRM_TYPE;

    static {
        INSTANCE = new HapticConstants();
        final HapticFeedbackHelper.Companion companion = HapticFeedbackHelper.companion;
        CONFIRM_TYPE = 9;
    }
}
