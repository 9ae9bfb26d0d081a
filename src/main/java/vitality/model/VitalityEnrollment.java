/*
 * Immutable enrollment record: technical id, first name, numeric gender, email and birth date.
 * Every reference argument is required to be non-null. Equality and hashing use all five fields in
 * constructor order.
 */
package vitality.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class VitalityEnrollment {
    public final Date birthDate;
    public final String emailAddress;
    public final String firstName;
    public final int gender;
    public final String technicalId;

    /**
     * The Date parameter is named date but is checked under the name "birthDate"; gender is a
     * primitive int, so it needs no null check.
     */
    public VitalityEnrollment(final String technicalId, final String firstName, final int gender, final String emailAddress, final Date date) {
        Intrinsics.checkNotNullParameter(technicalId, "technicalId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(date, "birthDate");
        this.technicalId = technicalId;
        this.firstName = firstName;
        this.gender = gender;
        this.emailAddress = emailAddress;
        this.birthDate = date;
    }

    public int hashCode() {
        // gender joins the hash as its raw int value. Example: with hashes of 0 for technicalId
        // and firstName, gender 2 gives ((0 * 31 + 0) * 31 + 2) = 2 before the email and date are
        // folded in.
        return (((this.technicalId.hashCode() * 31 + this.firstName.hashCode()) * 31 + this.gender) * 31 + this.emailAddress.hashCode()) * 31 + this.birthDate.hashCode();
    }

    @Override
    public String toString() {
        // birthDate is printed through Date's own toString.
        return new StringBuilder().append("VitalityEnrollment(technicalId=").append(this.technicalId).append(", ").append("firstName=").append(this.firstName).append(", ").append("gender=").append(this.gender).append(", ").append("emailAddress=").append(this.emailAddress).append(", ").append("birthDate=").append(this.birthDate).append(')').toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VitalityEnrollment)) {
            return false;
        }
        final VitalityEnrollment vitalityEnrollment = (VitalityEnrollment)o;
        if (!Intrinsics.areEqual(this.technicalId, vitalityEnrollment.technicalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, vitalityEnrollment.firstName)) {
            return false;
        }
        // gender is compared with != because it is a primitive, while the other fields use
        // null-safe areEqual.
        if (this.gender != vitalityEnrollment.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailAddress, vitalityEnrollment.emailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, vitalityEnrollment.birthDate)) {
            return false;
        }
        return true;
    }
}
