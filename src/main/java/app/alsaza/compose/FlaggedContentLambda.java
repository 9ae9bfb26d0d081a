/*
 * Holds a deferred Compose call that re-runs StatusIcon with the stored modifier and flag. It
 * passes the stored change mask with bit 0 set, not the flags it receives.
 */
package app.alsaza.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlaggedContentLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final boolean flagged;
    public final int changed;

    public FlaggedContentLambda(Modifier modifier, boolean flagged, int changed) {
        super(2);
        this.modifier = modifier;
        this.flagged = flagged;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // For example, a stored mask of 6 reaches StatusIcon as 7, and a mask that already has bit
        // 0 set passes unchanged.
        TytoActivityStateScreenKt.StatusIcon(this.modifier, this.flagged, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
