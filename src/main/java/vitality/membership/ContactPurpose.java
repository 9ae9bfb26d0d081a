/*
 * Wraps a single integer type key for a contact purpose, serialized under typeKey, with value
 * equality and a hash equal to the key itself.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContactPurpose {
    @SerializedName("typeKey")
    public final int typeKey;

    public ContactPurpose(int typeKey) {
        this.typeKey = typeKey;
    }

    @Override
    public final String toString() {
        return "ContactPurpose(typeKey=" + typeKey + ')';
    }

    // Uses the default value for each argument whose bit is set in mask.
    public ContactPurpose(int typeKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask selects the default 6 for typeKey and ignores the key passed in. The
        // no-argument constructor calls this with (0, 1, null), so it yields 6, while mask 0 keeps
        // the given key.
        this((mask & 1) != 0 ? 6 : typeKey);
    }

    public ContactPurpose() {
        this(0, 1, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactPurpose)) {
            return false;
        }
        return typeKey == ((ContactPurpose) other).typeKey;
    }

    @Override
    public final int hashCode() {
        return typeKey;
    }
}
