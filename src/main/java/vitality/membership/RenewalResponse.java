/*
 * Holds a renewal response made of a Party and a Membership, read from the JSON keys party and
 * vitalityMembership. Both must be non-null at construction, and equality and hashing combine the
 * two in that order.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RenewalResponse {

    @SerializedName("party")
    public final Party party;
    /**
     * The JSON key is vitalityMembership although the field is named membership. Mapping to and
     * from JSON relies on the annotation rather than the field name.
     */
    @SerializedName("vitalityMembership")
    public final Membership membership;

    public RenewalResponse(Party party, Membership vitalityMembership) {
        Intrinsics.checkNotNullParameter(party, "party");
        Intrinsics.checkNotNullParameter(vitalityMembership, "vitalityMembership");
        this.party = party;
        this.membership = vitalityMembership;
    }

    @Override
    public final String toString() {
        return "VitalityRenewalResponse(party=" + party + ", vitalityMembership=" + membership + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenewalResponse)) {
            return false;
        }
        RenewalResponse renewalResponse = (RenewalResponse) other;
        if (!Intrinsics.areEqual(party, renewalResponse.party)) {
            return false;
        }
        return Intrinsics.areEqual(membership, renewalResponse.membership);
    }

    @Override
    public final int hashCode() {
        // Returns the party hash times 31 plus the membership hash. Both fields are non-null, as
        // the constructor requires.
        return (party.hashCode() * 31) + membership.hashCode();
    }

}
