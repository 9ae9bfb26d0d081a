/*
 * Exposes a StateFlow to Compose as a State that updates while the local lifecycle owner is at
 * least STARTED. The composable reads the owner from the composition locals and remembers a
 * MutableState seeded with the flow's current value. It then launches an effect that hands that
 * state and a lifecycle-bound collector block to ProduceStateBlock. The replaceable groups must
 * open and close in matching order, four of each, or the composer's slot table goes out of step.
 */
package compose.flow;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import runtime.ProduceStateBlock;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

public final class LifecycleFlows {
    public static final State collectAsStateWithLifecycle(StateFlow flow, Composer composer) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        composer.startReplaceableGroup(743249048);
        LifecycleOwner owner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        Lifecycle.State minActiveState = Lifecycle.State.STARTED;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        Object initialValue = flow.getValue();
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        composer.startReplaceableGroup(1977777920);
        // The launched effect restarts whenever any of these four keys differs from the previous
        // composition; while they stay equal, the running collector is kept.
        Object[] keys = {flow, lifecycle, minActiveState, context};
        RepeatOnLifecycleBlock block = new RepeatOnLifecycleBlock(lifecycle, minActiveState, context, flow, null);
        composer.startReplaceableGroup(490154582);
        boolean trace = ComposerKt.isTraceInProgress();
        composer.startReplaceableGroup(-492369756);
        // Remembered state, created once with the flow's current value
        Object state = composer.rememberedValue();
        // Empty is returned only while the slot has nothing stored; on later recompositions the
        // stored MutableState comes back and initialValue is ignored.
        if (state == Composer.Companion.getEmpty()) {
            state = SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        composer.endReplaceableGroup();
        MutableState result = (MutableState) state;
        // The copied key array is passed as the varargs keys, and the same remembered state object
        // is handed to the producer on every composition.
        EffectsKt.LaunchedEffect(Arrays.copyOf(keys, 4), new ProduceStateBlock(block, result, null), composer, 8);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return result;
    }
}
