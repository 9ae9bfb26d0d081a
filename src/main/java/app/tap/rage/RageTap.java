/*
 * Immutable record of a rage tap: the first and last TapData and the number of taps, handed to
 * RageTapListener.onRageTap.
 */
package app.tap.rage;

public final class RageTap {

    public final TapData firstTap;
    public final TapData lastTap;
    public final int numOfTaps;

    public RageTap(TapData firstTap, TapData lastTap, int numOfTaps) {
        this.firstTap = firstTap;
        this.lastTap = lastTap;
        this.numOfTaps = numOfTaps;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class; a null argument or any other type is unequal.
        if (o == null || RageTap.class != o.getClass()) {
            return false;
        }
        RageTap other = (RageTap) o;
        // firstTap and lastTap must be non-null, because equals and hashCode call methods on them
        // directly.
        return numOfTaps == other.numOfTaps && firstTap.equals(other.firstTap) && lastTap.equals(other.lastTap);
    }

    @Override
    public final int hashCode() {
        int result = firstTap.hashCode() * 31;
        // Combines firstTap, lastTap and numOfTaps with multiplier 31, in the order equals
        // compares them.
        return (lastTap.hashCode() + result) * 31 + numOfTaps;
    }

    @Override
    public final String toString() {
        return "RageTap{firstTap=" + firstTap + ", lastTap=" + lastTap + ", numOfTaps=" + numOfTaps + '}';
    }
}
