/*
 * Describes one contact role: a list of contact purposes, effective-from and effective-to date
 * strings, and an integer type key, each serialized under its SerializedName key. The list and
 * both strings must be non-null at construction. A second constructor fills defaults chosen by a
 * bit mask. equals and hashCode compare and combine the same four fields in the same order, so the
 * order of the purposes list matters.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContactRole {

    @SerializedName("contactPurposes")
    public final List<ContactPurpose> contactPurposes;
    /**
     * Unlike the other fields this one can be reassigned. It feeds hashCode, so changing it while
     * the role is held in a hash-based collection makes it unreachable there, and setting it to
     * null makes hashCode throw.
     */
    @SerializedName("effectiveFrom")
    public String effectiveFrom;
    @SerializedName("effectiveTo")
    public final String effectiveTo;
    @SerializedName("typeKey")
    public final int typeKey;


    public ContactRole(List<ContactPurpose> contactPurposes, String effectiveFrom, String effectiveTo, int typeKey) {
        Intrinsics.checkNotNullParameter(contactPurposes, "contactPurposes");
        Intrinsics.checkNotNullParameter(effectiveFrom, "effectiveFrom");
        Intrinsics.checkNotNullParameter(effectiveTo, "effectiveTo");
        this.contactPurposes = contactPurposes;
        this.effectiveFrom = effectiveFrom;
        this.effectiveTo = effectiveTo;
        this.typeKey = typeKey;
    }

    @Override
    public final int hashCode() {
        return (((((contactPurposes.hashCode() * 31) + effectiveFrom.hashCode()) * 31) + effectiveTo.hashCode()) * 31) + typeKey;
    }

    @Override
    public final String toString() {
        return "ContactRole(contactPurposes=" + contactPurposes + ", effectiveFrom=" + effectiveFrom + ", effectiveTo=" + effectiveTo + ", typeKey=" + typeKey + ')';
    }

    // Uses the default value for each argument whose bit is set in mask.
    public ContactRole(List contactPurposes, String effectiveFrom, String effectiveTo, int typeKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 4 and 8 take effect. Bit 4 swaps effectiveTo for the fixed end-date string and
        // bit 8 sets typeKey to 1. The purposes list and effectiveFrom always pass through
        // unchanged, so mask 12 keeps them and defaults the other two.
        this(contactPurposes, effectiveFrom, (mask & 4) != 0 ? "9999-12-31" : effectiveTo, (mask & 8) != 0 ? 1 : typeKey);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactRole)) {
            return false;
        }
        ContactRole contactRole = (ContactRole) other;
        if (!Intrinsics.areEqual(contactPurposes, contactRole.contactPurposes)) {
            return false;
        }
        if (!Intrinsics.areEqual(effectiveFrom, contactRole.effectiveFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(effectiveTo, contactRole.effectiveTo)) {
            return false;
        }
        return typeKey == contactRole.typeKey;
    }
}
