/*
 * Three static Compose helpers that share no state and need no call order. One hands a layout
 * node's measure policy, density, constraints and view configuration, each with its setter, to
 * compose.Updaters.set and returns a SkippableUpdater. One appends a LayoutWeightElement to a
 * Modifier. One asks a BringIntoViewRequester to bring its content into view.
 */
package app.parcel;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.relocation.BringIntoViewRequester;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compiler-outlined Compose helpers that were kept with ViewUtils. Nothing in the app calls them.
 */
final class ComposeOutlines {
    /**
     * Each value travels with its own composer and two-argument setter, and the four bindings run
     * in the order given.
     */
    public static SkippableUpdater setupComposition(Composer runRecomposeScopeRoot, Composer nodeComposer, MeasurePolicy node, Function2 slot3, Composer densityComposer, Density density, Function2 slot1, Composer constraintsComposer, Constraints constraints, Function2 slot2, Composer configurationComposer, ViewConfiguration viewConfiguration, Function2 slot4, Composer resultComposer) {
        // All four bind calls must stay between disableReusing and enableReusing so they are recorded in
        // one group.
        runRecomposeScopeRoot.disableReusing();
        compose.Updaters.set(nodeComposer, node, slot3);
        compose.Updaters.set(densityComposer, density, slot1);
        compose.Updaters.set(constraintsComposer, constraints, slot2);
        compose.Updaters.set(configurationComposer, viewConfiguration, slot4);
        runRecomposeScopeRoot.enableReusing();
        // The updater is built from resultComposer, a separate argument from the composer that
        // turned reusing off and on.
        return compose.ValueClassCalls.skippableUpdater(resultComposer);
    }

    // The weight and fill are fixed at 1.0 and true; the passed values are not used.
    public static Modifier weight$default(RowScope rowScope, Modifier modifier, float key, boolean total, int i, Object obj) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        if (!(1.0f > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        Object key2 = InspectableValueKt.getNoInspectorInfo();
        Object key3 = InspectableValueKt.getNoInspectorInfo();
        // A weight of 1.0 with fill true makes the child take its share of the row's leftover
        // space and fill that share.
        return modifier.then(new LayoutWeightElement(1.0f, true));
    }

    /**
     * The Rect argument is ignored. The Object return carries the suspend call's result through
     * the Continuation, Kotlin's convention for suspend functions seen from Java.
     */
    public static Object runWithDefault$default(BringIntoViewRequester queue, Rect key, Continuation continuation, int i, Object obj) {
        // A null rectangle asks for the requester's whole bounds to be brought into view.
        return queue.bringIntoView(null, continuation);
    }
}
