/*
 * Provides one shared semantics block that only checks its receiver for null and sets no
 * properties; TitleSubtitleLambda passes it with merging turned on.
 */
package app.members2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

// Semantics block that adds no properties.
public final class EmptySemanticsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * A single instance is enough because the block holds no state.
     */
    public static final EmptySemanticsLambda INSTANCE = new EmptySemanticsLambda();

    public EmptySemanticsLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object semanticsObj) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) semanticsObj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        return kotlin.Unit.INSTANCE;
    }
}
