/*
 * Holds a mutable int count with value equality, a hash equal to the count and a readable string
 * form.
 */
package app.counter;

import app.common.StringBuilders;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeltaCounter {
    public int count;

    public DeltaCounter() {
        this(0, 1, null);
    }

    public DeltaCounter(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeltaCounter) && this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        return StringBuilders.of("DeltaCounter(count=").append(this.count).append(')').toString();
    }

    public DeltaCounter(int count, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask swaps in 0 for count; the no-arg constructor passes mask 1, so
        // DeltaCounter() gives count 0.
        this((mask & 1) != 0 ? 0 : count);
    }
}
