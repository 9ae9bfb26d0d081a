/*
 * Semantics block for the scaffold's back image: it sets a role, uses the first constructor string
 * as the content description, and registers the second string as the label of a click action.
 */
package app.priterix;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

public final class TitleSemanticsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String $description;
    public final String $label;

    public TitleSemanticsLambda(String str, String str2) {
        super(1);
        this.$label = str;
        this.$description = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        compose.ValueClassCalls.setRole(receiver, 0);
        SemanticsPropertiesKt.setContentDescription(receiver, this.$label);
        // The action handler is null, so this step adds only the label; in the scaffold, the tap
        // itself is handled by the clickable modifier.
        SemanticsPropertiesKt.onClick(receiver, this.$description, null);
        return kotlin.Unit.INSTANCE;
    }
}
