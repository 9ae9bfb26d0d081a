/*
 * Reports whether the doctor-request terms of use are approved, together with whether fetching
 * that answer succeeded; isApproved is a nullable Boolean, so it has three states.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorRequestTermsOfUseApproval {
    public final Boolean isApproved;
    public final boolean isDataFetchedSuccessfully;

    public DoctorRequestTermsOfUseApproval(Boolean isApproved, boolean isDataFetchedSuccessfully) {
        this.isApproved = isApproved;
        this.isDataFetchedSuccessfully = isDataFetchedSuccessfully;
    }

    /**
     * The printed label ends in Data and so differs from the class name.
     */
    @Override
    public final String toString() {
        return "DoctorRequestTermsOfUseApprovalData(isApproved=" + this.isApproved + ", isDataFetchedSuccessfully=" + this.isDataFetchedSuccessfully + ')';
    }

    @Override
    public final boolean equals(Object o) { 
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoctorRequestTermsOfUseApproval)) {
            return false;
        }
        DoctorRequestTermsOfUseApproval other = (DoctorRequestTermsOfUseApproval) o;
        if (!Intrinsics.areEqual(this.isApproved, other.isApproved)) {
            return false;
        }
        if (this.isDataFetchedSuccessfully != other.isDataFetchedSuccessfully) {
            return false;
        }
        return true;
    }

    /**
     * A null isApproved hashes as 0 and the flag as 1 or 0; for TRUE and true that is 1231 * 31 +
     * 1 = 38162.
     */
    @Override
    public final int hashCode() { 
        Boolean bool = this.isApproved;
        return ((bool != null ? bool.hashCode() : 0) * 31) + (this.isDataFetchedSuccessfully ? 1 : 0);
    }
}
