/*
 * Immutable value pairing a timestamp with a sequence number, with equality, hash and text all
 * built from both fields.
 */
package measurement2;

import app.common.StringBuilders;

public final class MeasurementPoint {
    public final long timestamp;
    public final int sequenceNumber;

    public MeasurementPoint(long timestamp, int sequenceNumber) {
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, and both fields must match for two
        // points to be equal.
        if (o == null || MeasurementPoint.class != o.getClass()) return false;
        MeasurementPoint that = (MeasurementPoint) o;
        if (this.sequenceNumber != that.sequenceNumber) return false;
        return this.timestamp == that.timestamp;
    }

    @Override
    public final int hashCode() {
        int result = this.sequenceNumber;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves; for example,
        // timestamp 1L<<32 with sequence 0 hashes to 31*0 + 1 = 1.
        return 31 * result + (int) (this.timestamp ^ (this.timestamp >>> 32));
    }

    @Override
    public final String toString() {
        return StringBuilders.of("MeasurementPoint{sequenceNumber=")
                .append(this.sequenceNumber).append(", timestamp=").append(this.timestamp).append('}').toString();
    }
}
