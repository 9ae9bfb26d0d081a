package ui.appbar.disclaimer;

/**
 * Builds a new, empty TopDisclaimerState on every get call.
 */
public final class TopDisclaimerStateFactory implements qf0.a_2 {
    public static final TopDisclaimerStateFactory INSTANCE = new TopDisclaimerStateFactory();
    @Override
    public final Object get() {
        return new TopDisclaimerState();
    }
}
