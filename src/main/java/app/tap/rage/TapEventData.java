/*
 * Immutable record of one touch event: x and y coordinates plus two long time values, with value
 * equality over all four.
 */
package app.tap.rage;

public final class TapEventData {

    public final float x;
    public final float y;
    public final long timestamp;
    public final long eventTime;

    public TapEventData(float x, float y, long timestamp, long eventTime) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
        this.eventTime = eventTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TapEventData.class != o.getClass()) {
            return false;
        }
        TapEventData other = (TapEventData) o;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(other.x, x) == 0 && Float.compare(other.y, y) == 0
                && timestamp == other.timestamp && eventTime == other.eventTime;
    }

    @Override
    public final int hashCode() {
        // -0.0f != 0.0F is false, so both zeros add 0 here; they share a hash although equals
        // tells them apart, which still meets the hashCode contract.
        int result = (x != 0.0F ? Float.floatToIntBits(x) : 0) * 31;
        result = (result + (y != 0.0F ? Float.floatToIntBits(y) : 0)) * 31;
        // Folds the long into an int by XORing its high and low halves, as Long.hashCode does;
        // e.g. timestamp 1L<<32 contributes 1.
        result = (result + (int) (timestamp ^ timestamp >>> 32)) * 31;
        return result + (int) (eventTime ^ eventTime >>> 32);
    }

    @Override
    public final String toString() {
        return "TapEventData{x=" + x + ", y=" + y + ", timestamp=" + timestamp + ", eventTime=" + eventTime + '}';
    }

}
