package compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlinx.coroutines.CoroutineScope;

/**
 * Pieces of inlined Compose calls (group openings, remembered values) that the shrinker outlined from the app's
 * composables.
 */
public final class ComposeGroups {
    // Opens the Column groups around its measure policy, as the inlined Column body does.
    public static MeasurePolicy startColumn(Composer composer, int key, Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer policyComposer, int layoutKey) {
        composer.startReplaceableGroup(key);
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment, policyComposer, 0);
        policyComposer.startReplaceableGroup(layoutKey);
        return policy;
    }

    // Opens the two groups of an inlined remember and reads the remembered value.
    public static Object startRemember(Composer composer, int key, int rememberKey) {
        composer.startReplaceableGroup(key);
        composer.startReplaceableGroup(rememberKey);
        return composer.rememberedValue();
    }

    // rememberCoroutineScope's remembered holder of a new composition-scoped coroutine scope.
    public static Object rememberScopeCanceller(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }
}
