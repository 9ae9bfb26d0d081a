/*
 * Request data for resetting and renewing a subscription: a required technical id, a primitive
 * party id and a required birth date. Equality and hashing use all three fields.
 */
package vitality.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class VitalityResetAndRenewSubscription {
    public final Date birthDate;
    public final long partyId;
    public final String technicalId;

    /**
     * The Date parameter is checked under the name "birthDate"; partyId is primitive and cannot be
     * null.
     */
    public VitalityResetAndRenewSubscription(final String technicalId, final long partyId, final Date date) {
        Intrinsics.checkNotNullParameter(technicalId, "technicalId");
        Intrinsics.checkNotNullParameter(date, "birthDate");
        this.technicalId = technicalId;
        this.partyId = partyId;
        this.birthDate = date;
    }

    public int hashCode() {
        // The party id is folded to an int with x ^ (x >>> 32) before joining the hash. Example:
        // with a technicalId hash of 1 and partyId 2, the partial value is 1 * 31 + 2 = 33, which
        // is then multiplied by 31 and added to the date's hash.
        return (this.technicalId.hashCode() * 31 + (int)(this.partyId ^ this.partyId >>> 32)) * 31 + this.birthDate.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("VitalityResetAndRenewSubscription(technicalId=").append(this.technicalId).append(", ").append("partyId=").append(this.partyId).append(", ").append("birthDate=").append(this.birthDate).append(')').toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VitalityResetAndRenewSubscription)) {
            return false;
        }
        final VitalityResetAndRenewSubscription vitalityResetAndRenewSubscription = (VitalityResetAndRenewSubscription)o;
        if (!Intrinsics.areEqual(this.technicalId, vitalityResetAndRenewSubscription.technicalId)) {
            return false;
        }
        // The long is compared by value; the two references are compared with areEqual.
        if (this.partyId != vitalityResetAndRenewSubscription.partyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, vitalityResetAndRenewSubscription.birthDate)) {
            return false;
        }
        return true;
    }
}
