/*
 * Holds a click callback and changed flags; when Compose invokes it with a composer, it re-runs
 * AppBarScreens.NavigationIcon with them and returns Unit.
 */
package app.members2;
import androidx.compose.runtime.Composer;

// Recomposes AppBarScreens.NavigationIcon with the captured arguments.
public final class CallbackLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;
    public final int flags;

    public CallbackLambda(kotlin.jvm.functions.Function0<kotlin.Unit> onClick, int flags) {
        super(2);
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 of the stored flags is set on every call, so stored flags of 4 reach
        // NavigationIcon as 5.
        AppBarScreens.NavigationIcon(onClick, composer, flags | 1);
        return kotlin.Unit.INSTANCE;
    }
}
