/*
 * A mutable latitude/longitude pair with value semantics. Equality and hashing depend only on the
 * two coordinates, so instances holding the same numbers behave as the same key. The no-argument
 * constructor goes through the mask constructor with both default bits set, which gives 0.0, 0.0.
 */
package app.lormeren;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelriTixLocationParams {
    /**
     * The fields are public and non-final, so changing them after an instance is put in a
     * hash-based collection changes its hash code.
     */
    public double latitude;
    public double longitude;

    public PelriTixLocationParams() {
        // Mask 3 sets both default bits, so the zeros passed here are replaced by 0.0 anyway.
        this(0.0d, 0.0d, 3, null);
    }

    public PelriTixLocationParams(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Bit 1 of the mask selects the default latitude, bit 2 the default longitude
    public PelriTixLocationParams(double latitude, double longitude, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0d : latitude, (mask & 2) != 0 ? 0.0d : longitude);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PelriTixLocationParams(lat=");
        sb.append(this.latitude);
        sb.append(", lon=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PelriTixLocationParams)) {
                return false;
            }
            PelriTixLocationParams other = (PelriTixLocationParams) obj;
            // Both values are boxed and compared with Double.equals, which compares bit patterns.
            // NaN therefore equals NaN, but 0.0 and -0.0 differ, which matches the
            // doubleToLongBits hashing below.
            if (!Intrinsics.areEqual((Object) this.latitude, (Object) other.latitude)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.longitude, (Object) other.longitude)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // Each coordinate's 64 bits are folded to 32 by XOR-ing the high and low halves. The
        // latitude part is multiplied by 31 and the longitude part added.
        return (int) (latitudeBits ^ (latitudeBits >>> 32)) * 31 + (int) (longitudeBits ^ (longitudeBits >>> 32));
    }
}
