package membereligibility;

/**
 * One family member's answer from the insurances eligibility check: who the member is, the member's
 * relationship, existing insurance ("07" when already insured) and eligibility status, and who pays
 * for the member.
 */
public final class MembersInsurancesEligibility {
    private final int memberIdCode;
    private final String memberId;
    private final String relationship;
    private final String existingInsurance;
    private final String eligibilityStatus;
    private final int payerIdCode;
    private final String payerId;

    public MembersInsurancesEligibility(int memberIdCode, String memberId, String relationship, String existingInsurance,
                                        String eligibilityStatus, int payerIdCode, String payerId) {
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.relationship = relationship;
        this.existingInsurance = existingInsurance;
        this.eligibilityStatus = eligibilityStatus;
        this.payerIdCode = payerIdCode;
        this.payerId = payerId;
    }

    public int getMemberIdCode() {
        return memberIdCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getExistingInsurance() {
        return existingInsurance;
    }

    public String getEligibilityStatus() {
        return eligibilityStatus;
    }

    public int getPayerIdCode() {
        return payerIdCode;
    }

    public String getPayerId() {
        return payerId;
    }
}
