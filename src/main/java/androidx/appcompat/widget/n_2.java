package androidx.appcompat.widget;

/**
 * Process-wide state of the app's own code that the shrinker gathered into this class.
 */
public final class n_2 {
    // The K Health activity settings of the first configuration that carries them.
    public static Boolean I;
    public static java.util.Date J;
}
