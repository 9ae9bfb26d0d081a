/*
 * A mutable pair of a time and a float value, which RateEstimator reuses as a ring slot.
 */
package app.signal;

public final class TimedPoint {
    public long time;
    public float value;

    @Override
    public final String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.value + ')';
    }

    public TimedPoint(long time, float value) {
        this.time = time;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedPoint)) {
            return false;
        }
        TimedPoint o = (TimedPoint) other;
        if (this.time != o.time) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // floatToIntBits in hashCode.
        return Float.compare(this.value, o.value) == 0;
    }

    @Override
    public final int hashCode() {
        long j = this.time;
        // Folds the time's two 32-bit halves as Long.hashCode does, multiplies by 31, then adds
        // the value's bits.
        return Float.floatToIntBits(this.value) + (((int) (j ^ (j >>> 32))) * 31);
    }
}
