package androidx.appcompat.widget;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Process-wide state of the app's own code that the shrinker gathered into this class.
 */
public final class n_2 {
    // The timeline button's animated icons (plus to cross, plus to cross fast, cross to plus fast),
    // loaded by each TimelineFabController; D is set once the first icon is on the button.
    public static AnimatedVectorDrawableCompat A;
    public static AnimatedVectorDrawableCompat B;
    public static AnimatedVectorDrawableCompat C;
    public static boolean D;
    // The icon last played on the inventory menu button: 1 cross to plus, 2 plus to cross.
    public static int E;
    // The K Health activity settings of the first configuration that carries them.
    public static Boolean I;
    public static java.util.Date J;
}
