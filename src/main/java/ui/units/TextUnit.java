/*
 * Wraps a packed long holding a text size: the unit type sits in bits 32 to 39 and the float value
 * in the low 32 bits. Static helpers work on the raw long, so callers need not create a TextUnit
 * object. typeOf turns the type bits into a TextUnitType value through the types table.
 * toString_impl uses that value to render Unspecified, n.sp, n.em or Invalid.
 */
package ui.units;

import app.common.BubblesScreenState;

import java.util.Objects;

public final class TextUnit {
    public static final Companion companion = new Companion(null);

    // Unit types indexed by bits 32-39 of a packed value
    public static final TextUnitType[] types;
    public static final long Unspecified;
    public final long value;

    static {
        // Index i holds the type whose value is i shifted left by 32 bits: 0, Sp and Em, which
        // matches the shift in typeOf.
        TextUnitType[] unitTypes = new TextUnitType[3];
        TextUnitType.Companion companion2 = TextUnitType.companion;
        Objects.requireNonNull(companion2);
        TextUnitType.Companion companion3 = TextUnitType.companion;
        unitTypes[0] = new TextUnitType(0L);
        Objects.requireNonNull(companion2);
        long sp = TextUnitType.Sp;
        unitTypes[1] = new TextUnitType(sp);
        Objects.requireNonNull(companion2);
        long em = TextUnitType.Em;
        unitTypes[2] = new TextUnitType(em);
        types = unitTypes;
        Unspecified = BubblesScreenState.packTextUnit(0L, Float.NaN);
    }

    public static final long typeOf(long j) {
        // For example, type bits equal to 2 give index 2 and return Em (8589934592). An index
        // above 2 throws ArrayIndexOutOfBoundsException.
        return types[(int) (typeBits(j) >>> 32)].value;
    }

    public static String toString_impl(long j) {
        long type = typeOf(j);
        TextUnitType.Companion companion = TextUnitType.companion;
        Objects.requireNonNull(companion);
        TextUnitType.Companion companion2 = TextUnitType.companion;
        // The unspecified type is checked first, so its value part is never printed.
        if (TextUnitType.equalsImpl(type, 0L)) {
            return "Unspecified";
        }
        Objects.requireNonNull(companion);
        if (TextUnitType.equalsImpl(type, TextUnitType.Sp)) {
            return getValue(j) + ".sp";
        }
        Objects.requireNonNull(companion);
        return TextUnitType.equalsImpl(type, TextUnitType.Em) ? getValue(j) + ".em" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        long j = this.value;
        // Equal only to another TextUnit with the identical packed long.
        return obj instanceof TextUnit && j == ((TextUnit) obj).value;
    }

    @Override
    public final int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public TextUnit(long j) {
        this.value = j;
    }

    public static final boolean equalsImpl(long j, long j2) {
        return j == j2;
    }

    public static final long typeBits(long j) {
        // The mask is 0xFF00000000: it keeps bits 32 to 39 in place and clears the rest.
        return j & 1095216660480L;
    }

    public static final float getValue(long j) {
        // Reinterprets the low 32 bits as a float, whatever the type bits hold.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static int hashCodeImpl(long j) {
        // XOR of the high and low halves, the same result as Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }
}
