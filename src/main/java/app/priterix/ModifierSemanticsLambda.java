/*
 * One-argument semantics block that passes the captured ConstraintLayout Measurer to
 * setDesignInfoProvider on the receiver, so tooling that reads semantics can query that Measurer.
 */
package app.priterix;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * Applies the captured modifier to each receiver through ToolingUtilsKt.setDesignInfoProvider.
 */
public final class ModifierSemanticsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final androidx.constraintlayout.compose.Measurer $modifier;

    public ModifierSemanticsLambda(androidx.constraintlayout.compose.Measurer modifier) {
        super(1);
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes this block runs as a semantics lambda that receives a
        // SemanticsPropertyReceiver.
        androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider((SemanticsPropertyReceiver) obj, this.$modifier);
        return kotlin.Unit.INSTANCE;
    }
}
