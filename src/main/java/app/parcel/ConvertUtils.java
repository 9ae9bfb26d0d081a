/*
 * Static helpers for reading Parcel strings with null checks, building Kotlin property references,
 * appending to a StringBuilder and combining Modifiers. The rest are small tables that map int
 * codes 1, 2, 3 and upward to numbers or names. Most tables throw a NullPointerException for any
 * code they do not list, while measureStateName and resultName return the text "null" instead.
 */
package app.parcel;

import android.os.Parcel;

import kotlin.reflect.KProperty1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class ConvertUtils {
    /**
     * Reads the next string from the parcel and throws a NullPointerException if str or the read
     * value is null, so a caller that returns normally always gets a non-null string.
     */
    public static String readNonNullString(String str, Parcel from) {
        Intrinsics.checkNotNull(str);
        String value = from.readString();
        Intrinsics.checkNotNull(value);
        return value;
    }

    /**
     * Wraps cls and the two names in a PropertyReference1Impl and passes it through
     * Reflection.property1, which yields the KProperty1. The value i is forwarded unchanged.
     */
    public static KProperty1 createBinding(Class cls, String methodName, String propertyName, int i) {
        return Reflection.property1(new PropertyReference1Impl(cls, methodName, propertyName, i));
    }

    /**
     * Appends the three strings in argument order: value, then label, then append.
     */
    public static void appendAll(StringBuilder add, String value, String label, String append) {
        add.append(value);
        add.append(label);
        add.append(append);
    }

    public static Modifier combine(Modifier add, Modifier other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Combining with the empty Modifier (Modifier.Companion) returns add itself, so an empty right side builds no wrapper.
        return other == Modifier.Companion ? add : new CombinedModifier(add, other);
    }

    /**
     * Permutes the codes: 1 becomes 3, 2 becomes 1 and 3 becomes 2. For any other input, throw
     * null raises a NullPointerException.
     */
    public static int mapToCode(int i) {
        if (i == 1) {
            return 3;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        throw null;
    }

    /**
     * 1 gives 96, 2 gives 384 and 3 gives -1. Any other input throws a NullPointerException.
     */
    public static int mapToSize(int i) {
        if (i == 1) {
            return 96;
        }
        if (i == 2) {
            return 384;
        }
        if (i == 3) {
            return -1;
        }
        throw null;
    }

    /**
     * Only codes 1 and 2 have a string; 3 or any other code throws.
     */
    public static String toCodeString(int i) {
        if (i == 1) {
            return "2268";
        }
        if (i == 2) {
            return "2588";
        }
        throw null;
    }

    /**
     * Same shape as mapToSize, except that code 2 gives 512 instead of 384.
     */
    public static int mapToLimit(int i) {
        if (i == 1) {
            return 96;
        }
        if (i == 2) {
            return 512;
        }
        if (i == 3) {
            return -1;
        }
        throw null;
    }

    public static String typeName(int i) {
        if (i == 1) {
            return "DOC_LOADER";
        }
        if (i == 2) {
            return "PHONE_NUMBER";
        }
        if (i == 3) {
            return "TERMS_OF_USE";
        }
        throw null;
    }

    /**
     * Codes 1 to 5 name the states. Any other code yields the four-letter string "null", not a
     * null reference.
     */
    public static String measureStateName(int i) {
        return i == 1 ? "Measuring" : i == 2 ? "LookaheadMeasuring" : i == 3 ? "LayingOut" : i == 4 ? "LookaheadLayingOut" : i == 5 ? "Idle" : "null";
    }

    /**
     * 1 is OK and 2 is ERROR; anything else gives the string "null".
     */
    public static String resultName(int i) {
        return i == 1 ? "OK" : i == 2 ? "ERROR" : "null";
    }
}
