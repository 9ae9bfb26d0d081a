package app.priterix;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * Applies the captured modifier to each receiver through i2.w_2.a.
 */
public final class ModifierSemanticsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final i2.u_2 $modifier;

    public ModifierSemanticsLambda(i2.u_2 modifier) {
        super(1);
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        i2.w_2.a(receiver, this.$modifier);
        return kotlin.Unit.INSTANCE;
    }
}
