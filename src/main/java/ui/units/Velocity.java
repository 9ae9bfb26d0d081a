/*
 * Wraps two floats packed into one long, with x read from the high 32 bits and y from the low 32
 * bits. Static helpers read, copy and combine packed values component by component without
 * creating Velocity objects.
 */
package ui.units;

import app.common.BubblesScreenState;
import app.common.StringBuilders;

public final class Velocity {
    public static final Companion companion = new Companion(null);
    public static final long Zero = BubblesScreenState.packFloats(0.0f, 0.0f);
    public final long packedValue;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    // Bit 0 of the mask takes x from the packed value, bit 1 takes y
    public static long copy$default(long j, float f, float f2, int i) {
        // For example, with mask 2 and f=5, x stays 5 and y is read from j. Mask 3 repacks both
        // components of j unchanged.
        if ((i & 1) != 0) {
            f = getX(j);
        }
        if ((i & 2) != 0) {
            f2 = getY(j);
        }
        return BubblesScreenState.packFloats(f, f2);
    }

    @Override
    public final boolean equals(Object obj) {
        long j = this.packedValue;
        return obj instanceof Velocity && j == ((Velocity) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        return StringBuilders.of('(').append(getX(j)).append(", ").append(getY(j)).append(") px/sec").toString();
    }

    public Velocity(long j) {
        this.packedValue = j;
    }

    public static final float getX(long j) {
        // The signed shift brings the high half down, and the int cast keeps exactly those 32
        // bits.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        // The low 32 bits are reinterpreted as a float.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final long minus(long j, long j2) {
        // Subtracts component by component and repacks, so (3, 4) minus (1, 1) gives (2, 3).
        return BubblesScreenState.packFloats(getX(j) - getX(j2), getY(j) - getY(j2));
    }

    public static final long plus(long j, long j2) {
        // Adds component by component and repacks, so (3, 4) plus (1, 1) gives (4, 5).
        return BubblesScreenState.packFloats(getX(j) + getX(j2), getY(j) + getY(j2));
    }
}
