/*
 * Pairs optional MembershipDetails with an error flag. Both fields take part in equality, hashing
 * and the text form.
 */
package vitality.model;

import vitality.membership.MembershipDetails;

import kotlin.jvm.internal.Intrinsics;

public final class VitalityStatus {
    public final boolean isErroneous;
    public final MembershipDetails valueObject;

    /**
     * valueObject may be null; nothing here ties isErroneous to whether details are present.
     */
    public VitalityStatus(final MembershipDetails valueObject, final boolean isErroneous) {
        this.valueObject = valueObject;
        this.isErroneous = isErroneous;
    }

    public int hashCode() {
        final MembershipDetails valueObject = this.valueObject;
        int hashCode;
        if (valueObject != null) {
            hashCode = valueObject.hashCode();
        }
        else {
            hashCode = 0;
        }
        // The flag adds 1 for true and 0 for false. Example: null details with isErroneous true
        // hash to 0 * 31 + 1 = 1.
        return hashCode * 31 + (this.isErroneous ? 1 : 0);
    }

    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("VitalityStatus(valueObject=");
        append.append(this.valueObject).append(", ");
        append.append("isErroneous=").append(this.isErroneous).append(')');
        return append.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VitalityStatus)) {
            return false;
        }
        final VitalityStatus vitalityStatus = (VitalityStatus)o;
        // Null details on both sides count as equal, so two statuses then differ only by the flag.
        if (!Intrinsics.areEqual(this.valueObject, vitalityStatus.valueObject)) {
            return false;
        }
        if (this.isErroneous != vitalityStatus.isErroneous) {
            return false;
        }
        return true;
    }
}
