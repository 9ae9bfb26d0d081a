/*
 * Holds a text unit type as a long: 0 for unspecified, Sp as 1 shifted left 32 bits and Em as 2
 * shifted left 32 bits. Each value therefore lines up with the type bits that TextUnit.typeOf
 * reads.
 */
package ui.units;

public final class TextUnitType {
    public static final Companion companion = new Companion(null);
    public static final long Sp;
    public static final long Em;
    public final long value;

    static {
        // Sp and Em set only bits 32 and 33, leaving the low 32 bits free for the value.
        Sp = 4294967296L;
        Em = 8589934592L;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public TextUnitType(long j) {
        this.value = j;
    }

    public static final boolean equalsImpl(long j, long j2) {
        return j == j2;
    }

    public static String toString_impl(long j) {
        // Any value other than the three known ones prints Invalid.
        return equalsImpl(j, 0L) ? "Unspecified" : equalsImpl(j, Sp) ? "Sp" : equalsImpl(j, Em) ? "Em" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        long j = this.value;
        return obj instanceof TextUnitType && j == ((TextUnitType) obj).value;
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        // XOR of the high and low halves, the same result as Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
