package androidx.activity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;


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
}
