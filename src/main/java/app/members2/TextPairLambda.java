/*
 * Keeps a label, a value and flags; when Compose invokes it, it re-runs
 * AppBarScreens.AppBarSubtitle with them and the given composer.
 */
package app.members2;
import androidx.compose.runtime.Composer;

// Recomposes AppBarScreens.AppBarSubtitle with the captured arguments.
public final class TextPairLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String value;
    public final int flags;

    public TextPairLambda(String label, String value, int flags) {
        super(2);
        this.label = label;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 of flags is set on each call, so stored flags of 0 reach AppBarSubtitle as 1.
        AppBarScreens.AppBarSubtitle(label, value, composer, flags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
