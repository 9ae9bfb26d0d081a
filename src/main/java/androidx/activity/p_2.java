package androidx.activity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared helpers of the app's own code, gathered here by the shrinker (outlined calls).
 */
public final class p_2 {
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
