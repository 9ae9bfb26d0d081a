/*
 * Immutable value type for one doctor search result: practitioner identifiers, name, profession
 * group, facility address and clinic-assignment status. It compares and hashes on all nine fields,
 * so it can serve as a map key or set element, and equal instances always produce equal hash
 * codes. The three facility address fields may be null; equals and hashCode treat a null as
 * matching only another null.
 */
package app.doctor6;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorSearch {
    public final int employeeNumber;
    public final int positionId;
    public final String practitionerName;
    public final String professionGroupDescription;
    public final String facilityCityName;
    public final String facilityStreet;
    public final String facilityHouseNumber;
    public final boolean assignClinicStatus;
    public final int assignClinicStatusCode;

    public DoctorSearch(
            int employeeNumber,
            int positionId,
            String practitionerName,
            String professionGroupDescription,
            String facilityCityName,
            String facilityStreet,
            String facilityHouseNumber,
            boolean assignClinicStatus,
            int assignClinicStatusCode
    ) {
        // Only these two strings are checked here; facility city, street and house number are
        // accepted as null.
        Intrinsics.checkNotNullParameter(practitionerName, "practitionerName");
        Intrinsics.checkNotNullParameter(professionGroupDescription, "professionGroupDescription");

        this.employeeNumber = employeeNumber;
        this.positionId = positionId;
        this.practitionerName = practitionerName;
        this.professionGroupDescription = professionGroupDescription;
        this.facilityCityName = facilityCityName;
        this.facilityStreet = facilityStreet;
        this.facilityHouseNumber = facilityHouseNumber;
        this.assignClinicStatus = assignClinicStatus;
        this.assignClinicStatusCode = assignClinicStatusCode;
    }



    @Override
    public String toString() {
        return "DoctorSearchEntity(employeeNumber=" + this.employeeNumber + ", positionId=" + this.positionId + ", practitionerName=" + this.practitionerName + ", professionGroupDescription=" + this.professionGroupDescription + ", facilityCityName=" + this.facilityCityName + ", facilityStreet=" + this.facilityStreet + ", facilityHouseNumber=" + this.facilityHouseNumber + ", assignClinicStatus=" + this.assignClinicStatus + ", assignClinicStatusCode=" + this.assignClinicStatusCode + ')';
    }



    @Override
    public int hashCode() {
        // Standard polynomial with multiplier 31 over the fields in declaration order, where int
        // overflow wraps silently. For example, employeeNumber 1 and positionId 2 give 1*31+2 = 33
        // before the name hashes are folded in.
        int result = employeeNumber;
        result = result * 31 + positionId;
        result = result * 31 + practitionerName.hashCode();
        result = result * 31 + professionGroupDescription.hashCode();
        // A null part contributes 0, the same as an empty string does; equals still tells the two
        // apart, which a hash code is allowed to leave unresolved.
        result = result * 31 + (facilityCityName == null ? 0 : facilityCityName.hashCode());
        result = result * 31 + (facilityStreet == null ? 0 : facilityStreet.hashCode());
        result = result * 31 + (facilityHouseNumber == null ? 0 : facilityHouseNumber.hashCode());
        // true adds 1 and false adds 0.
        result = result * 31 + (assignClinicStatus ? 1 : 0);
        result = result * 31 + assignClinicStatusCode;
        return result;
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoctorSearch)) {
            return false;
        }

        DoctorSearch otherObject = (DoctorSearch) other;
        // The int comparisons come first, so most mismatches return before any string comparison.
        // Every field used by hashCode is checked in this method, which keeps the two methods
        // consistent.
        if (this.employeeNumber != otherObject.employeeNumber) {
            return false;
        }
        if (this.positionId != otherObject.positionId) {
            return false;
        }
        if (!this.practitionerName.equals(otherObject.practitionerName)) {
            return false;
        }
        if (!this.professionGroupDescription.equals(otherObject.professionGroupDescription)) {
            return false;
        }
        // A null value matches only null; a non-null value is compared with String.equals.
        if (!(this.facilityCityName == null ? otherObject.facilityCityName == null : this.facilityCityName.equals(otherObject.facilityCityName))) {
            return false;
        }
        if (!(this.facilityStreet == null ? otherObject.facilityStreet == null : this.facilityStreet.equals(otherObject.facilityStreet))) {
            return false;
        }
        if (!(this.facilityHouseNumber == null ? otherObject.facilityHouseNumber == null : this.facilityHouseNumber.equals(otherObject.facilityHouseNumber))) {
            return false;
        }
        if (this.assignClinicStatus != otherObject.assignClinicStatus) {
            return false;
        }
        if (this.assignClinicStatusCode != otherObject.assignClinicStatusCode) {
            return false;
        }

        return true;
    }
}
