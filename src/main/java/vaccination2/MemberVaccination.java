/*
 * Summarizes a member's vaccinations in one group: group code and name, count, and first and last
 * dates. Equality and hashing cover all five fields.
 */
package vaccination2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Every reference field is non-null after construction, so the hash and equality code need no null
 * guards.
 */
public final class MemberVaccination {
    /**
     * vaccination's group code
     */
    public final int vaccinationGroupCode;
    /**
     * vaccination's group name
     */
    public final String vaccinationGroupName;
    /**
     * member's vaccination amount
     */
    public final int vaccinationsAmount;
    /**
     * date of the first member's vaccination in this group
     */
    public final Date firstVaccinationDate;

    /**
     * date of the last member's vaccination in this group
     */
    public final Date lastVaccinationDate;

    /**
     * Create new member vaccination
     */
    public MemberVaccination(final int vaccinationGroupCode, final String vaccinationGroupName, final int vaccinationsAmount, final Date firstVaccinationDate, final Date lastVaccinationDate) {
        // All three reference arguments are checked before any field is assigned, so a null name
        // or date makes construction throw.
        Intrinsics.checkNotNullParameter(vaccinationGroupName, "vaccinationGroupName");

        Intrinsics.checkNotNullParameter(firstVaccinationDate, "firstVaccinationDate");

        Intrinsics.checkNotNullParameter(lastVaccinationDate, "lastVaccinationDate");
        this.vaccinationGroupCode = vaccinationGroupCode;
        this.vaccinationGroupName = vaccinationGroupName;
        this.vaccinationsAmount = vaccinationsAmount;
        this.firstVaccinationDate = firstVaccinationDate;
        this.lastVaccinationDate = lastVaccinationDate;
    }

    @Override
    public final int hashCode() {
        // Starts from the group code and folds in each field times 31, in the same order equals
        // compares them. Each Date hash comes from its millisecond value.
        int result = this.vaccinationGroupCode;
        result = result * 31 + this.vaccinationGroupName.hashCode();
        result = result * 31 + this.vaccinationsAmount;
        result = result * 31 + this.firstVaccinationDate.hashCode();
        result = result * 31 + this.lastVaccinationDate.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Dates appear in Date's default text form, which uses the device's time zone.
        return "MemberVaccination(" +
                "vaccinationGroupCode=" +
                this.vaccinationGroupCode +
                ", vaccinationGroupName=" +
                this.vaccinationGroupName +
                ", vaccinationsAmount=" +
                this.vaccinationsAmount +
                ", firstVaccinationDate=" +
                this.firstVaccinationDate +
                ", lastVaccinationDate=" +
                this.lastVaccinationDate +
                ')';
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MemberVaccination)) {
            return false;
        } else {
            MemberVaccination that = (MemberVaccination) other;
            // Comparison stops at the first field that differs, and a true result needs all five
            // to match.
            if (this.vaccinationGroupCode != that.vaccinationGroupCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.vaccinationGroupName, that.vaccinationGroupName)) {
                return false;
            } else if (this.vaccinationsAmount != that.vaccinationsAmount) {
                return false;
            } else  if(!Intrinsics.areEqual(this.firstVaccinationDate, that.firstVaccinationDate)){
                // Reached when the first dates differ. Dates are equal only at the same
                // millisecond, so two times on the same day still make the records differ.
                return false;
            }else if (!Intrinsics.areEqual(this.lastVaccinationDate, that.lastVaccinationDate)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
