package app.parcel;

import android.content.Context;

import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectableValueKt$NoInspectorInfo$1;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import runtime.ComposeResult;
import androidx.compose.runtime.Composer;

import layout.LayoutNode;

import node.SemanticsNode;

import androidx.compose.ui.Modifier;

import concurrent.Coroutines;

import geometry.Holder;

import foundation.RowScope;
import foundation.WeightElement;

import kotlin.coroutines.Continuation;

import relocation.Runner;

import java.util.LinkedHashMap;
import java.util.List;

public final class ViewUtils {
    public static ViewModel createViewModel(FragmentActivity host, Class beanType) {
        return new ViewModelProvider(host).get(beanType);
    }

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

    /**
     * Returns j2, not the j just stored under l.
     */
    public static Long putEntry(long j, TimeMap timeMap, Long l, long j2) {
        timeMap.put(l, j);
        return j2;
    }

    public static String concat(String key, String total) {
        return key + total;
    }

    /**
     * The returned string includes any text the builder already held, not just total and next.
     */
    public static String appendChar(StringBuilder append, String total, char next) {
        append.append(total);
        append.append(next);
        return append.toString();
    }

    public static String appendString(StringBuilder append, String total, String next) {
        append.append(total);
        append.append(next);
        return append.toString();
    }

    public static void checkContext(Context context, String to) {
        // to is used as the parameter name in the failure message.
        Intrinsics.checkNotNullParameter(context, to);
        new LinkedHashMap();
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

    /**
     * Tests only the receiver element, exactly once.
     */
    public static boolean anyMatch(Modifier.Element receiver, Function1 predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return ((Boolean) predicate.invoke(receiver)).booleanValue();
    }

    public static boolean isEven(int i) {
        // Testing the low bit also works for negatives: -4 gives true and -3 gives false.
        return (i & 1) == 0;
    }

    public static Object runWithDefault$default(Runner queue, Holder key, Continuation continuation, int i, Object obj) {
        // key, i and obj are ignored, and run always gets null as its first argument.
        return queue.run(null, continuation);
    }

    /**
     * Shifts 1..5 down to 0..4, so 3 gives 2. Other input throws NullPointerException.
     */
    public static long toStateIndex(int i) {
        if (i == 1) {
            return 0L;
        }
        if (i == 2) {
            return 1L;
        }
        if (i == 3) {
            return 2L;
        }
        if (i == 4) {
            return 3L;
        }
        if (i == 5) {
            return 4L;
        }
        throw null;
    }

    public static int combineHash(List list, int seed, int factor) {
        // An empty List hashes to 1, so seed 0 and factor 31 give 31. The int product wraps on
        // overflow.
        return (list.hashCode() + seed) * factor;
    }

    public static String lifecycleName(int i) {
        // Only 1..5 are named. Other values throw NullPointerException.
        if (i == 1) {
            return "DETACHED";
        }
        if (i == 2) {
            return "RESUMED";
        }
        if (i == 3) {
            return "INACTIVE";
        }
        if (i == 4) {
            return "HIDDEN";
        }
        if (i == 5) {
            return "PAUSED";
        }
        throw null;
    }

    public static String layoutStateName(int i) {
        return i == 1 ? "InMeasureBlock" : i == 2 ? "InLayoutBlock" : i == 3 ? "NotUsed" : "null";
    }

    public static String alignmentName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        // Values outside 1..8 give the string "null" and do not throw.
        return i == 3 ? "VERTICAL_DIMENSION" : i == 4 ? "LEFT" : i == 5 ? "RIGHT" : i == 6 ? "TOP" : i == 7 ? "BOTTOM" : i == 8 ? "BASELINE" : "null";
    }
}
