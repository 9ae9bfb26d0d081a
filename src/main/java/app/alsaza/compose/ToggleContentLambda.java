package app.alsaza.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call that re-enters StatusChip with the modifier, active state and change mask it
 * captured.
 */
public final class ToggleContentLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final boolean active;
    public final int changed;

    public ToggleContentLambda(Modifier modifier, boolean active, int changed) {
        super(2);
        this.modifier = modifier;
        this.active = active;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // The incoming flags are ignored; only the captured mask, with its lowest bit set, is
        // passed on.
        TytoActivityStateScreenKt.StatusChip(this.modifier, this.active, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
