/*
 * Membership result with an insurer code, party id, membership id and error code, each of which
 * may be null. The no-argument constructor produces an all-null instance through a masked
 * constructor that replaces chosen arguments with null. Equality and hashing use all four fields
 * and treat a null field as hash 0.
 */
package vitality.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VitalityMembership {
    public final Integer errorCode;
    public final String insurerCode;
    public final Long membershipId;
    public final Long partyId;

    public VitalityMembership() {
        // 15 is 1 | 2 | 4 | 8, which sets every bit, so all four fields become null whatever
        // values are passed.
        this(null, null, null, null, 15, null);
    }

    public VitalityMembership(final String insurerCode, final Long partyId, final Long membershipId, final Integer errorCode) {
        this.insurerCode = insurerCode;
        this.partyId = partyId;
        this.membershipId = membershipId;
        this.errorCode = errorCode;
    }

    // each set bit in mask replaces the matching argument with its default, null
    public VitalityMembership(final String insurerCode, final Long partyId, final Long membershipId, final Integer errorCode, final int mask, final DefaultConstructorMarker marker) {
        // Example: mask 5 (1 + 4) nulls insurerCode and membershipId while keeping the given
        // partyId and errorCode. marker is never read; it only keeps this signature distinct.
        this((mask & 1) != 0 ? null : insurerCode, (mask & 2) != 0 ? null : partyId, (mask & 4) != 0 ? null : membershipId, (mask & 8) != 0 ? null : errorCode);
    }

    public int hashCode() {
        // Computes h = h * 31 + fieldHash over the four fields, using 0 for null. Example: the
        // default all-null instance hashes to ((0 * 31 + 0) * 31 + 0) * 31 + 0 = 0.
        final String insurerCode = this.insurerCode;
        int hashCode = 0;
        int hashCode2;
        if (insurerCode != null) {
            hashCode2 = insurerCode.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final Long partyId = this.partyId;
        int hashCode3;
        if (partyId != null) {
            hashCode3 = partyId.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int n2 = (n + hashCode3) * 31;
        final Long membershipId = this.membershipId;
        int hashCode4;
        if (membershipId != null) {
            hashCode4 = membershipId.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final int n3 = (n2 + hashCode4) * 31;
        final Integer errorCode = this.errorCode;
        if (errorCode != null) {
            hashCode = errorCode.hashCode();
        }
        return n3 + hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("VitalityMembership(insurerCode=");
        append.append(this.insurerCode).append(", ");
        append.append("partyId=").append(this.partyId).append(", ");
        append.append("membershipId=").append(this.membershipId).append(", ");
        append.append("errorCode=").append(this.errorCode).append(')');
        return append.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VitalityMembership)) {
            return false;
        }
        final VitalityMembership vitalityMembership = (VitalityMembership)o;
        // areEqual treats two nulls as equal, so two default instances are equal.
        if (!Intrinsics.areEqual(this.insurerCode, vitalityMembership.insurerCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partyId, vitalityMembership.partyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.membershipId, vitalityMembership.membershipId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, vitalityMembership.errorCode)) {
            return false;
        }
        return true;
    }
}
