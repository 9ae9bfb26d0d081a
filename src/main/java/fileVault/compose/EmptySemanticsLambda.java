/*
 * Semantics block that sets no properties; because it captures nothing, callers can share the
 * single INSTANCE.
 */
package fileVault.compose;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class EmptySemanticsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared stateless instance. invoke passes its argument to kotlin.jvm.internal.Intrinsics.checkNotNullParameter and sets nothing else.
     */
    public static final EmptySemanticsLambda INSTANCE = new EmptySemanticsLambda();

    public EmptySemanticsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null receiver fails this check; an argument of another type fails the cast first with
        // ClassCastException.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
        return kotlin.Unit.INSTANCE;
    }
}
