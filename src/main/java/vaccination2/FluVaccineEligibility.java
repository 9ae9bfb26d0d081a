/*
 * Carries one member's flu vaccination eligibility: age, two flags, a numeric id and a required id
 * code. equals and hashCode both use all five fields, so two results are equal only when every
 * field matches.
 */
package vaccination2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flu vaccination eligibility
 */
public final class FluVaccineEligibility {

    /**
     * member's age
     */
    public final double memberAge;

    /**
     * is the member eligible for flu vaccination
     */
    public final boolean isVaccineEligible;

    /**
     * indicates whether the member is in the flu target population
     */
    public final boolean targetPopulationInd;

    /**
     * member's ID
     */
    public final int memberId;

    /**
     * member's ID code
     */
    public final String memberIdCode;

    /**
     * Create new flu vaccine eligibility
     * @param memberAge member's age
     * @param isVaccineEligible vaccine eligibility
     * @param targetPopulationInd target population indicator
     * @param memberId member's ID
     * @param memberIdCode member's ID code
     */
    public FluVaccineEligibility(final double memberAge, final boolean isVaccineEligible,
                          final boolean targetPopulationInd, final int memberId, final String memberIdCode) {
        // Only the id code is checked. A null throws before any field is set, which lets hashCode
        // call its hashCode without a null test.
        Intrinsics.checkNotNullParameter(memberIdCode, "memberIdCode");
        this.memberAge = memberAge;
        this.isVaccineEligible = isVaccineEligible;
        this.targetPopulationInd = targetPopulationInd;
        this.memberId = memberId;
        this.memberIdCode = memberIdCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FluVaccineEligibility(memberAge=");
        sb.append(this.memberAge);
        sb.append(", isVaccineEligible=");
        sb.append(this.isVaccineEligible);
        sb.append(", targetPopulationInd=");
        sb.append(this.targetPopulationInd);
        sb.append(", memberId=");
        sb.append(this.memberId);
        sb.append(", memberIdCode=");
        sb.append(this.memberIdCode);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FluVaccineEligibility)) {
            return false;
        }
        FluVaccineEligibility that = (FluVaccineEligibility) other;
        // Boxing turns this into Double.equals on the raw bits, so NaN equals NaN but 0.0 and -0.0
        // differ, which matches the bit-based hash below.
        if (!Intrinsics.areEqual((Object) this.memberAge, (Object) that.memberAge)) {
            return false;
        }
        if (this.isVaccineEligible != that.isVaccineEligible) {
            return false;
        }
        if (this.targetPopulationInd != that.targetPopulationInd) {
            return false;
        }
        if (this.memberId != that.memberId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberIdCode, that.memberIdCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit age pattern into 32 bits by XORing the high and low halves, as
        // Double.hashCode does. For age 0.0 the bits are 0, so the result starts at 0.
        long ageBits = Double.doubleToLongBits(this.memberAge);
        int result = (int) (ageBits ^ ageBits >>> 32);
        // Each boolean adds 1 or 0. Example: age 0.0, eligible and not in the target population
        // gives 0*31+1 = 1, then 1*31+0 = 31, before the id is folded in.
        result = result * 31 + (this.isVaccineEligible ? 1 : 0);
        result = result * 31 + (this.targetPopulationInd ? 1 : 0);
        // Large ids or string hashes make the multiply wrap around silently, which still gives a
        // usable hash.
        result = result * 31 + this.memberId;
        result = result * 31 + this.memberIdCode.hashCode();
        return result;
    }
}
