package app.haptics;

/** Gives the user haptic feedback of a type from HapticConstants. */
public interface HapticCallback {
    void performFeedback(int type);
}
