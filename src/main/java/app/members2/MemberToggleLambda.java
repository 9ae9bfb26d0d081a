/*
 * Stores the modifier, navigation controller, app bar entity, selection flag, click and dismiss
 * callbacks and both flag words. On invoke, it re-runs AppBarScreens.AppBarLayout with exactly
 * those values and the given composer, returning Unit.
 */
package app.members2;

import app.ui.entity.AppBarEntity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

// Recomposes AppBarScreens.AppBarLayout with the captured arguments.
public final class MemberToggleLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final NavController state;
    public final AppBarEntity member;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public MemberToggleLambda(Modifier modifier, NavController state, AppBarEntity member, boolean selected, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.state = state;
        this.member = member;
        this.selected = selected;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Only changedFlags is altered, by setting bit 0. defaultFlags is forwarded as stored, so
        // parameters defaulted in the first call are defaulted again. Example: changedFlags 6
        // arrives as 7.
        AppBarScreens.AppBarLayout(modifier, state, member, selected, onClick, onDismiss, composer, changedFlags | 1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
