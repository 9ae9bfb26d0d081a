package app.parcel;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectableValueKt$NoInspectorInfo$1;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import runtime.ComposeResult;
import androidx.compose.runtime.Composer;
import layout.LayoutNode;
import node.SemanticsNode;
import concurrent.Coroutines;
import geometry.Holder;
import foundation.RowScope;
import foundation.WeightElement;
import kotlin.coroutines.Continuation;
import relocation.Runner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compiler-outlined Compose helpers that were kept with ViewUtils. Nothing in the app calls them,
 * and they name Compose internals that Java cannot reach, so this file stays out of the build.
 */
final class ComposeOutlines {
    public static ComposeResult setupComposition(Composer runRecomposeScopeRoot, Composer nodeComposer, LayoutNode node, SemanticsNode.Slot3 slot3, Composer densityComposer, Density density, SemanticsNode.Slot1 slot1, Composer constraintsComposer, Constraints constraints, SemanticsNode.Slot2 slot2, Composer configurationComposer, ViewConfiguration viewConfiguration, SemanticsNode.Slot4 slot4, Composer resultComposer) {
        // All four bind calls must stay between startGroup and endGroup so they are recorded in
        // one group.
        runRecomposeScopeRoot.startGroup();
        Coroutines.bind(nodeComposer, node, slot3);
        Coroutines.bind(densityComposer, density, slot1);
        Coroutines.bind(constraintsComposer, constraints, slot2);
        Coroutines.bind(configurationComposer, viewConfiguration, slot4);
        runRecomposeScopeRoot.endGroup();
        return new ComposeResult<>(resultComposer);
    }

    // The weight and fill are fixed at 1.0 and true; the passed values are not used.
    public static Modifier weight$default(RowScope rowScope, Modifier modifier, float key, boolean total, int i, Object obj) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        // The condition is a constant, so this never throws.
        if (!(1.0f > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        InspectableValueKt$NoInspectorInfo$1 key2 = InspectableValueKt.getNoInspectorInfo();
        InspectableValueKt$NoInspectorInfo$1 key3 = InspectableValueKt.getNoInspectorInfo();
        return modifier.then(new WeightElement(1.0f, true, key3));
    }

    public static Object runWithDefault$default(Runner queue, Holder key, Continuation continuation, int i, Object obj) {
        // key, i and obj are ignored, and run always gets null as its first argument.
        return queue.run(null, continuation);
    }
}
