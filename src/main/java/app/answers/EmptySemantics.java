/*
 * Adds no semantics properties; IconTitleItem passes it as the block of semantics with
 * mergeDescendants true, so the row's icon and texts merge into one accessibility node carrying
 * nothing extra.
 */
package app.answers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

public final class EmptySemantics extends Lambda implements Function1 {
    public static final EmptySemantics INSTANCE = new EmptySemantics();

    public EmptySemantics() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
        return Unit.INSTANCE;
    }
}
