/*
 * Pair of primitive ids, party and membership. Both equality and hashing use these two values.
 */
package vitality.model;

public final class VitalityRegistrationRenewal {
    public final long membershipId;
    public final long partyId;

    /**
     * The constructor takes partyId first, while the fields are declared with membershipId first.
     */
    public VitalityRegistrationRenewal(final long partyId, final long membershipId) {
        this.partyId = partyId;
        this.membershipId = membershipId;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("VitalityRegistrationRenewal(partyId=").append(this.partyId).append(", ").append("membershipId=").append(this.membershipId).append(')').toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VitalityRegistrationRenewal)) {
            return false;
        }
        final VitalityRegistrationRenewal vitalityRegistrationRenewal = (VitalityRegistrationRenewal)o;
        // Primitive longs are compared directly, so no null case exists.
        return this.partyId == vitalityRegistrationRenewal.partyId && this.membershipId == vitalityRegistrationRenewal.membershipId;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int with x ^ (x >>> 32), the same as Long.hashCode, and then
        // combined. Example: partyId 1 and membershipId 2 give 1 * 31 + 2 = 33.
        return (int)(this.partyId ^ this.partyId >>> 32) * 31 + (int)(this.membershipId ^ this.membershipId >>> 32);
    }
}
