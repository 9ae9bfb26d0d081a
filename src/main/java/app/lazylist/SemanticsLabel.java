/*
 * A semantics block that sets a click action label on the receiver from the string given at
 * construction. The action passed is null, so the block supplies only the label.
 */
package app.lazylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class SemanticsLabel
extends Lambda
implements Function1 {
    public final String label;

    @Override
    public final Object invoke(Object object) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) object;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.onClick(semantics, this.label, null);
        return Unit.INSTANCE;
    }

    public SemanticsLabel(String label) {
        super(1);
        this.label = label;
    }
}
