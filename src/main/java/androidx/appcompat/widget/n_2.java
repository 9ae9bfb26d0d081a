package androidx.appcompat.widget;

import androidx.compose.ui.Modifier;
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

    // A soft black shadow drawn behind the content's rounded rectangle (DrawBehindShadow), sizes in dp. The mask marks the
    // values left at their defaults: 2 alpha (0.2), 4 corner radius, 8 blur radius, 16 y offset (0); the x offset is 0.
    public static Modifier p(Modifier modifier, float alpha, float cornerRadius, float blurRadius, float offsetY, int mask) {
        return androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, new app.ui.shadow.DrawBehindShadow(compose.ValueClassCalls.BLACK,
                (mask & 2) != 0 ? 0.2f : alpha, (mask & 8) != 0 ? 0.0f : blurRadius, 0.0f, (mask & 16) != 0 ? 0.0f : offsetY,
                (mask & 4) != 0 ? 0.0f : cornerRadius));
    }

    // The same shadow with a whole-dp y offset, as the Tyto screens pass it.
    public static Modifier p(Modifier modifier, float alpha, float cornerRadius, float blurRadius, int offsetY, int mask) {
        return p(modifier, alpha, cornerRadius, blurRadius, (float) offsetY, mask);
    }
}
