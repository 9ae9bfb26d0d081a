/*
 * Keeps a modifier and a change mask. When Compose invokes it with a composer, it passes that
 * composer to FooterText together with the mask with bit 0 set, ignoring the flags argument.
 */
package app.alsaza.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call that re-enters FooterText (it takes no modifier) with the change mask it kept.
 */
public final class ScreenContentLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public ScreenContentLambda(Modifier modifier, int changed) {
        super(2);
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // A kept mask of 0 arrives as 1, and a mask of 4 as 5.
        TytoActivityStateScreenKt.FooterText((Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
