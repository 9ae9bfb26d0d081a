/*
 * Immutable record of one obligation: practitioner and institution details, obligation dates and
 * status, treatment, referral and approval data, notes, expiration and a list of Treatment values.
 * The constructor null-checks none of the fields. equals and hashCode use all twenty-one fields,
 * while toString prints only the obligation number and practitioner name.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObligationData {
    public final String approvalDate;
    public final String approvalNumber;
    public final String expirationDate;
    public final String institutionAddress;
    public final String institutionCode;
    public final String institutionName;
    public final String notes;
    public final String obligationEndDate;
    public final String obligationNumber;
    public final String obligationStartDate;
    public final String obligationStatus;
    public final String practitionerAddress;
    public final String practitionerId;
    public final String practitionerName;
    public final String practitionerPhone;
    public final String practitionerType;
    public final String referralDate;
    public final String referralNumber;
    public final String treatmentCode;
    public final String treatmentDescription;
    /**
     * Stored as given and not copied, so later changes to the caller's list show through equals,
     * hashCode and readers of this field.
     */
    public final List<Treatment> treatments;

    /**
     * Twenty-one positional parameters, twenty of them String, so swapped arguments compile
     * silently. The order (practitioner, institution, obligation, treatment, referral, approval,
     * notes, expiration, treatments) differs from the alphabetical field declarations and is the
     * order hashCode folds in.
     */
    public ObligationData(String practitionerId, String practitionerName, String practitionerType, String practitionerAddress, String practitionerPhone, String institutionCode, String institutionName, String institutionAddress, String obligationNumber, String obligationStartDate, String obligationEndDate, String obligationStatus, String treatmentCode, String treatmentDescription, String referralDate, String referralNumber, String approvalDate, String approvalNumber, String notes, String expirationDate, List<Treatment> treatments) {
        this.practitionerId = practitionerId;
        this.practitionerName = practitionerName;
        this.practitionerType = practitionerType;
        this.practitionerAddress = practitionerAddress;
        this.practitionerPhone = practitionerPhone;
        this.institutionCode = institutionCode;
        this.institutionName = institutionName;
        this.institutionAddress = institutionAddress;
        this.obligationNumber = obligationNumber;
        this.obligationStartDate = obligationStartDate;
        this.obligationEndDate = obligationEndDate;
        this.obligationStatus = obligationStatus;
        this.treatmentCode = treatmentCode;
        this.treatmentDescription = treatmentDescription;
        this.referralDate = referralDate;
        this.referralNumber = referralNumber;
        this.approvalDate = approvalDate;
        this.approvalNumber = approvalNumber;
        this.notes = notes;
        this.expirationDate = expirationDate;
        this.treatments = treatments;
    }

    @Override
    public final String toString() {
        // Only two fields are printed, so records that differ elsewhere can print the same text;
        // this output does not identify a record.
        return "obligationNumber = " + this.obligationNumber + ", practitionerName = " + this.practitionerName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            // The same instance matches before any of the twenty-one field comparisons run.
            return true;
        }
        // instanceof rejects null and other types; the class is final, so no subclass can make
        // equality asymmetric.
        if (!(o instanceof ObligationData)) {
            return false;
        }
        ObligationData data = (ObligationData) o;
        // Intrinsics.areEqual is null-safe: two nulls match, otherwise equals decides. treatments
        // compares by List.equals, so element order matters and each Treatment compares by its
        // three strings.
        if (!Intrinsics.areEqual(this.practitionerId, data.practitionerId) || !Intrinsics.areEqual(this.practitionerName, data.practitionerName) || !Intrinsics.areEqual(this.practitionerType, data.practitionerType) || !Intrinsics.areEqual(this.practitionerAddress, data.practitionerAddress) || !Intrinsics.areEqual(this.practitionerPhone, data.practitionerPhone) || !Intrinsics.areEqual(this.institutionCode, data.institutionCode) || !Intrinsics.areEqual(this.institutionName, data.institutionName) || !Intrinsics.areEqual(this.institutionAddress, data.institutionAddress) || !Intrinsics.areEqual(this.obligationNumber, data.obligationNumber) || !Intrinsics.areEqual(this.obligationStartDate, data.obligationStartDate) || !Intrinsics.areEqual(this.obligationEndDate, data.obligationEndDate) || !Intrinsics.areEqual(this.obligationStatus, data.obligationStatus) || !Intrinsics.areEqual(this.treatmentCode, data.treatmentCode) || !Intrinsics.areEqual(this.treatmentDescription, data.treatmentDescription) || !Intrinsics.areEqual(this.referralDate, data.referralDate) || !Intrinsics.areEqual(this.referralNumber, data.referralNumber) || !Intrinsics.areEqual(this.approvalDate, data.approvalDate) || !Intrinsics.areEqual(this.approvalNumber, data.approvalNumber) || !Intrinsics.areEqual(this.notes, data.notes) || !Intrinsics.areEqual(this.expirationDate, data.expirationDate) || !Intrinsics.areEqual(this.treatments, data.treatments)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String practitionerId = this.practitionerId;
        int i = 0;
        // A 31-based fold in constructor order with nulls as 0. With only practitionerId "a" set,
        // the first step gives 97 * 31 = 3007, each of the next nineteen steps multiplies by 31
        // and adds 0, and int overflow wraps silently.
        int hashCode = (practitionerId != null ? practitionerId.hashCode() : 0) * 31;
        String practitionerName = this.practitionerName;
        int hashCode2 = (hashCode + (practitionerName != null ? practitionerName.hashCode() : 0)) * 31;
        String practitionerType = this.practitionerType;
        int hashCode3 = (hashCode2 + (practitionerType != null ? practitionerType.hashCode() : 0)) * 31;
        String practitionerAddress = this.practitionerAddress;
        int hashCode4 = (hashCode3 + (practitionerAddress != null ? practitionerAddress.hashCode() : 0)) * 31;
        String practitionerPhone = this.practitionerPhone;
        int hashCode5 = (hashCode4 + (practitionerPhone != null ? practitionerPhone.hashCode() : 0)) * 31;
        String institutionCode = this.institutionCode;
        int hashCode6 = (hashCode5 + (institutionCode != null ? institutionCode.hashCode() : 0)) * 31;
        String institutionName = this.institutionName;
        int hashCode7 = (hashCode6 + (institutionName != null ? institutionName.hashCode() : 0)) * 31;
        String institutionAddress = this.institutionAddress;
        int hashCode8 = (hashCode7 + (institutionAddress != null ? institutionAddress.hashCode() : 0)) * 31;
        String obligationNumber = this.obligationNumber;
        int hashCode9 = (hashCode8 + (obligationNumber != null ? obligationNumber.hashCode() : 0)) * 31;
        String obligationStartDate = this.obligationStartDate;
        int hashCode10 = (hashCode9 + (obligationStartDate != null ? obligationStartDate.hashCode() : 0)) * 31;
        String obligationEndDate = this.obligationEndDate;
        int hashCode11 = (hashCode10 + (obligationEndDate != null ? obligationEndDate.hashCode() : 0)) * 31;
        String obligationStatus = this.obligationStatus;
        int hashCode12 = (hashCode11 + (obligationStatus != null ? obligationStatus.hashCode() : 0)) * 31;
        String treatmentCode = this.treatmentCode;
        int hashCode13 = (hashCode12 + (treatmentCode != null ? treatmentCode.hashCode() : 0)) * 31;
        String treatmentDescription = this.treatmentDescription;
        int hashCode14 = (hashCode13 + (treatmentDescription != null ? treatmentDescription.hashCode() : 0)) * 31;
        String referralDate = this.referralDate;
        int hashCode15 = (hashCode14 + (referralDate != null ? referralDate.hashCode() : 0)) * 31;
        String referralNumber = this.referralNumber;
        int hashCode16 = (hashCode15 + (referralNumber != null ? referralNumber.hashCode() : 0)) * 31;
        String approvalDate = this.approvalDate;
        int hashCode17 = (hashCode16 + (approvalDate != null ? approvalDate.hashCode() : 0)) * 31;
        String approvalNumber = this.approvalNumber;
        int hashCode18 = (hashCode17 + (approvalNumber != null ? approvalNumber.hashCode() : 0)) * 31;
        String notes = this.notes;
        int hashCode19 = (hashCode18 + (notes != null ? notes.hashCode() : 0)) * 31;
        String expirationDate = this.expirationDate;
        int hashCode20 = (hashCode19 + (expirationDate != null ? expirationDate.hashCode() : 0)) * 31;
        List<Treatment> list = this.treatments;
        // A null list adds 0, but an empty list adds 1, the List hash of no elements, so null and
        // empty treatments hash differently and are unequal.
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode20 + i;
    }
}
