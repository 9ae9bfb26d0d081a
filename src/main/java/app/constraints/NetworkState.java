/*
 * Immutable value holding four network flags, with value-based equality, hashing and a readable
 * string form. Two instances are equal exactly when all four flags match, and the hash is
 * consistent with that equality.
 */
package app.constraints;

public final class NetworkState {

    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    /**
     * Produces, for example, NetworkState(isConnected=true, isValidated=false, isMetered=true,
     * isNotRoaming=true).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
        builder.append(this.isConnected);
        builder.append(", isValidated=");
        builder.append(this.isValidated);
        builder.append(", isMetered=");
        builder.append(this.isMetered);
        builder.append(", isNotRoaming=");
        builder.append(this.isNotRoaming);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // Compares the flags in declaration order and stops at the first mismatch.
        if (this.isConnected != networkState.isConnected) {
            return false;
        }
        if (this.isValidated != networkState.isValidated) {
            return false;
        }
        if (this.isMetered != networkState.isMetered) {
            return false;
        }
        return this.isNotRoaming == networkState.isNotRoaming;
    }

    public int hashCode() {
        // Treats each flag as a 0 or 1 digit in base 31; for example connected, validated,
        // unmetered and not roaming gives ((1*31+1)*31+0)*31+1 = 30753.
        int result = this.isConnected ? 1 : 0;
        result = result * 31 + (this.isValidated ? 1 : 0);
        result = result * 31 + (this.isMetered ? 1 : 0);
        result = result * 31 + (this.isNotRoaming ? 1 : 0);
        return result;
    }
}
