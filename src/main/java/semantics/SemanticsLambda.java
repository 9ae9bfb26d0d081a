/*
 * Compose semantics block that marks a node as a heading and as a polite live region, and
 * describes it with the current text of a mutable state.
 */
package semantics;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class SemanticsLambda extends Lambda implements Function1 {
    public final MutableState<String> $indexText;

    public SemanticsLambda(MutableState<String> indexText) {
        super(1);
        this.$indexText = indexText;
    }

    @Override
    public final Object invoke(Object obj) {
        // Bridge for untyped Function1 calls; the argument must be a SemanticsPropertyReceiver.
        return invoke((SemanticsPropertyReceiver) obj);
    }

    public final Unit invoke(SemanticsPropertyReceiver receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        SemanticsPropertiesKt.heading(receiver);
        compose.ValueClassCalls.setLiveRegion(receiver, compose.ValueClassCalls.LIVE_REGION_POLITE);
        // The state is read on each invocation, so the description follows its latest value.
        SemanticsPropertiesKt.setContentDescription(receiver, this.$indexText.getValue());
        return Unit.INSTANCE;
    }
}
