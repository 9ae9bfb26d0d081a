/*
 * Small static helpers for ViewModel lookup, map insertion, string building, null checks,
 * predicate calls, parity tests and running-hash steps. The rest are tables that turn 1-based int
 * codes into indexes or names.
 */
package app.parcel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import java.util.LinkedHashMap;
import java.util.List;

public final class ViewUtils {
    /**
     * A ViewModelProvider scoped to the activity returns the instance its store already holds for
     * beanType, or creates and stores one. Repeated calls from the same activity therefore share
     * one object.
     */
    public static ViewModel createViewModel(FragmentActivity host, Class beanType) {
        return new ViewModelProvider(host).get(beanType);
    }

    /**
     * Stores j under key l in timeMap and returns j2 boxed; any value the put replaced is dropped.
     */
    public static Long putEntry(long j, java.util.Map<Long, Long> timeMap, Long l, long j2) {
        timeMap.put(l, j);
        return j2;
    }

    public static String concat(String key, String total) {
        return key + total;
    }

    /**
     * Appends total and then next, and returns the builder's whole content, including anything it
     * held before the call.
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

    /**
     * Throws a NullPointerException naming the parameter "to" when context is null.
     */
    public static void checkContext(Context context, String to) {
        Intrinsics.checkNotNullParameter(context, to);
        new LinkedHashMap();
    }

    /**
     * Applies the predicate to the single element and unboxes its Boolean result; a null result
     * would fail on unboxing.
     */
    public static boolean anyMatch(Modifier.Element receiver, Function1 predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return ((Boolean) predicate.invoke(receiver)).booleanValue();
    }

    /**
     * Tests the low bit, which also holds for negatives: -3 & 1 is 1, so -3 counts as odd.
     */
    public static boolean isEven(int i) {
        return (i & 1) == 0;
    }

    /**
     * Maps codes 1 to 5 onto 0 to 4 (the code minus one) as a long; any other code throws.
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

    /**
     * One step of a running hash: with seed 0 and factor 31, a list whose hash is 5 gives (5 + 0)
     * * 31 = 155.
     */
    public static int combineHash(List list, int seed, int factor) {
        return (list.hashCode() + seed) * factor;
    }

    // The same step for a float field, as a data class folds it in.
    public static int combineHash(float value, int seed, int factor) {
        return (seed + Float.hashCode(value)) * factor;
    }

    /**
     * Accepts codes 1 to 5 only; anything else throws a NullPointerException.
     */
    public static String lifecycleName(int i) {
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

    /**
     * Codes 1 to 8 map to names; any other code gives the string "null".
     */
    public static String alignmentName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        return i == 3 ? "VERTICAL_DIMENSION" : i == 4 ? "LEFT" : i == 5 ? "RIGHT" : i == 6 ? "TOP" : i == 7 ? "BOTTOM" : i == 8 ? "BASELINE" : "null";
    }
}
