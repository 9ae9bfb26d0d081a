package androidx.activity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers of the app's own code, gathered here by the shrinker (outlined calls).
 */
public final class p_2 {
    // The store of a lazily produced owner, as a fragment's view-model lazy reads it.
    public static ViewModelStore j(Lazy<? extends ViewModelStoreOwner> owner, String message) {
        ViewModelStore store = owner.getValue().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, message);
        return store;
    }

    // Ends a toString builder: the last value, then the closing character.
    public static String o(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    // Opens the Column groups around its measure policy, as the inlined Column body does.
    public static MeasurePolicy l(Composer composer, int key, Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer policyComposer, int layoutKey) {
        composer.startReplaceableGroup(key);
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment, policyComposer, 0);
        policyComposer.startReplaceableGroup(layoutKey);
        return policy;
    }

    // Opens the two groups of an inlined remember and reads the remembered value.
    public static Object m(Composer composer, int key, int rememberKey) {
        composer.startReplaceableGroup(key);
        composer.startReplaceableGroup(rememberKey);
        return composer.rememberedValue();
    }

    // The last node setter of an inlined Layout and the node's updater.
    public static SkippableUpdater k(Composer composer, ViewConfiguration viewConfiguration, Function2<ComposeUiNode, ViewConfiguration, Unit> setter, Composer updaterComposer) {
        return (SkippableUpdater) ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, setter, updaterComposer);
    }
}
