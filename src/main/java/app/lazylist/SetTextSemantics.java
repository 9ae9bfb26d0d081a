/*
 * A semantics block that puts a label on a node's click action. ItemRow caches one per label for
 * its unselected rows.
 */
package app.lazylist;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class SetTextSemantics extends Lambda implements Function1 {
    public final String text;

    public SetTextSemantics(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
        // The action passed is null, so this adds only a click label. The tap itself is handled by
        // the clickable modifier that ItemRow applies beneath these semantics.
        SemanticsPropertiesKt.onClick(semanticsPropertyReceiver, this.text, null);
        return Unit.INSTANCE;
    }
}
