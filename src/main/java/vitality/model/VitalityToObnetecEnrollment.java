/*
 * Immutable enrollment record combining technical id, first name, membership and party ids, a
 * numeric gender, birth date and status code. Every reference argument is required to be non-null.
 * Equality, hashing and the text form use all seven fields in constructor order.
 */
package vitality.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * The fields are declared alphabetically, but all methods follow the constructor order from
 * technicalId to statusCode.
 */
public final class VitalityToObnetecEnrollment {
    public final Date birthDate;
    public final String firstName;
    public final int gender;
    public final String statusCode;
    public final String technicalId;
    public final String vitalityMemberShipId;
    public final String vitalityPartyId;

    /**
     * Six reference arguments are checked in order and construction fails at the first null; the
     * Date parameter is named date but is reported as "birthDate". The two ids arrive membership
     * first, then party, and swapping them gives a different, unequal object.
     */
    public VitalityToObnetecEnrollment(final String technicalId, final String firstName, final String vitalityMemberShipId, final String vitalityPartyId, final int gender, final Date date, final String statusCode) {
        Intrinsics.checkNotNullParameter(technicalId, "technicalId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(vitalityMemberShipId, "vitalityMemberShipId");
        Intrinsics.checkNotNullParameter(vitalityPartyId, "vitalityPartyId");
        Intrinsics.checkNotNullParameter(date, "birthDate");
        Intrinsics.checkNotNullParameter(statusCode, "statusCode");
        this.technicalId = technicalId;
        this.firstName = firstName;
        this.vitalityMemberShipId = vitalityMemberShipId;
        this.vitalityPartyId = vitalityPartyId;
        this.gender = gender;
        this.birthDate = date;
        this.statusCode = statusCode;
    }

    public int hashCode() {
        // h = h * 31 + next over the seven fields, with gender added as its raw int. Example: if
        // every string hash were 0 and gender 1, the value after gender is 1, and it then becomes
        // 1 * 31 + dateHash and so on.
        return (((((this.technicalId.hashCode() * 31 + this.firstName.hashCode()) * 31 + this.vitalityMemberShipId.hashCode()) * 31 + this.vitalityPartyId.hashCode()) * 31 + this.gender) * 31 + this.birthDate.hashCode()) * 31 + this.statusCode.hashCode();
    }

    @Override
    public String toString() {
        // Produces VitalityToObnetecEnrollment(technicalId=…, …, statusCode=…) with ", "
        // separators and the date in Date's own format.
        final StringBuilder append = new StringBuilder().append("VitalityToObnetecEnrollment(technicalId=");
        append.append(this.technicalId).append(", ");
        append.append("firstName=").append(this.firstName).append(", ");
        append.append("vitalityMemberShipId=").append(this.vitalityMemberShipId).append(", ");
        append.append("vitalityPartyId=").append(this.vitalityPartyId).append(", ");
        append.append("gender=").append(this.gender).append(", ");
        append.append("birthDate=").append(this.birthDate).append(", ");
        append.append("statusCode=").append(this.statusCode).append(')');
        return append.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VitalityToObnetecEnrollment)) {
            return false;
        }
        final VitalityToObnetecEnrollment vitalityToObnetecEnrollment = (VitalityToObnetecEnrollment)o;
        // Fields are compared in the same order as in hashCode; gender uses != and the rest use
        // areEqual, and the method returns false at the first difference.
        if (!Intrinsics.areEqual(this.technicalId, vitalityToObnetecEnrollment.technicalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, vitalityToObnetecEnrollment.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vitalityMemberShipId, vitalityToObnetecEnrollment.vitalityMemberShipId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vitalityPartyId, vitalityToObnetecEnrollment.vitalityPartyId)) {
            return false;
        }
        if (this.gender != vitalityToObnetecEnrollment.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, vitalityToObnetecEnrollment.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusCode, vitalityToObnetecEnrollment.statusCode)) {
            return false;
        }
        return true;
    }
}
