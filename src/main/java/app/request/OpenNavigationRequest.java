/*
 * Immutable pair of coordinates serialized by Gson as "latitude" and "longitude", with value-based
 * equality and hashing over both doubles.
 */
package app.request;

import app.common.StringBuilders;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OpenNavigationRequest {

    @SerializedName("latitude")
    public final double latitude;

    @SerializedName("longitude")
    public final double longitude;

    public OpenNavigationRequest(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = StringBuilders.of("OpenNavigationRequest(lat=");
        builder.append(this.latitude);
        builder.append(", lon=");
        builder.append(this.longitude);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenNavigationRequest)) {
            return false;
        }
        final OpenNavigationRequest other = (OpenNavigationRequest) o;
        // Comparing boxed Doubles goes through Double.equals, which compares bit patterns: NaN
        // equals NaN, while 0.0 and -0.0 differ. This matches the doubleToLongBits hashing below.
        if (!Intrinsics.areEqual(Double.valueOf(this.latitude), Double.valueOf(other.latitude))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.longitude), Double.valueOf(other.longitude))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each double's 64 bits to 32 by XOR of the high and low halves, then combines them
        // as latitudeHash * 31 + longitudeHash. Because of the multiplier, swapping the two
        // coordinates generally changes the hash.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        int result = ((int) (latitudeBits ^ (latitudeBits >>> 32))) * 31;
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        return ((int) (longitudeBits ^ (longitudeBits >>> 32))) + result;
    }
}
