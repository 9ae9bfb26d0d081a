/*
 * Represents one general preference: effective-from and effective-to strings, an integer type key
 * and a string value, each serialized under its SerializedName key. The constructor requires the
 * three strings to be non-null. A mask constructor supplies defaults for every field except
 * effectiveFrom. equals checks the fields in declaration order, and hashCode combines them in the
 * same order.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralPreference {

    @SerializedName("effectiveFrom")
    public String effectiveFrom;
    @SerializedName("effectiveTo")
    public final String effectiveTo;
    @SerializedName("typeKey")
    public final int typeKey;
    /**
     * Like effectiveFrom, this field can be reassigned and takes part in equals and hashCode. It
     * must stay non-null and must not change while the object is stored in a hash-based
     * collection.
     */
    @SerializedName("value")
    public String value;


    public GeneralPreference(String effectiveFrom, String effectiveTo, int typeKey, String memberNewMail) {
        Intrinsics.checkNotNullParameter(effectiveFrom, "effectiveFrom");
        Intrinsics.checkNotNullParameter(effectiveTo, "effectiveTo");
        Intrinsics.checkNotNullParameter(memberNewMail, "memberNewMail");
        this.effectiveFrom = effectiveFrom;
        this.effectiveTo = effectiveTo;
        this.typeKey = typeKey;
        this.value = memberNewMail;
    }

    @Override
    public final int hashCode() {
        return (((((effectiveFrom.hashCode() * 31) + effectiveTo.hashCode()) * 31) + typeKey) * 31) + value.hashCode();
    }

    @Override
    public final String toString() {
        return "GeneralPreference(effectiveFrom=" + effectiveFrom + ", effectiveTo=" + effectiveTo + ", typeKey=" + typeKey + ", memberNewMail=" + value + ')';
    }

    // Uses the default value for each argument whose bit is set in mask.
    public GeneralPreference(String effectiveFrom, String effectiveTo, int typeKey, String memberNewMail, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 gives the fixed end-date string, bit 4 sets typeKey to 1 and bit 8 sets the value
        // to "True". For example, mask 14 with only an effectiveFrom produces all three defaults,
        // while mask 0 keeps every argument.
        this(effectiveFrom, (mask & 2) != 0 ? "9999-12-31" : effectiveTo, (mask & 4) != 0 ? 1 : typeKey, (mask & 8) != 0 ? "True" : memberNewMail);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeneralPreference)) {
            return false;
        }
        GeneralPreference generalPreference = (GeneralPreference) other;
        if (!Intrinsics.areEqual(effectiveFrom, generalPreference.effectiveFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(effectiveTo, generalPreference.effectiveTo)) {
            return false;
        }
        if (typeKey != generalPreference.typeKey) {
            return false;
        }
        return Intrinsics.areEqual(value, generalPreference.value);
    }
}
