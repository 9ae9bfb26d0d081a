package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value holder of 21 fields. equals and hashCode cover every field, in constructor order.
 */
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
    public final List<Treatment> treatments;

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

    /**
     * Only obligationNumber and practitionerName appear here. The addresses, phone and other
     * fields are left out of the string, so two unequal instances can print the same text.
     */
    @Override
    public final String toString() {
        return "obligationNumber = " + this.obligationNumber + ", practitionerName = " + this.practitionerName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObligationData)) {
            return false;
        }
        // Every field must match. The treatments lists are compared with List equality, which
        // depends on element order, so the same treatments in another order are not equal.
        ObligationData data = (ObligationData) o;
        if (!Intrinsics.areEqual(this.practitionerId, data.practitionerId) || !Intrinsics.areEqual(this.practitionerName, data.practitionerName) || !Intrinsics.areEqual(this.practitionerType, data.practitionerType) || !Intrinsics.areEqual(this.practitionerAddress, data.practitionerAddress) || !Intrinsics.areEqual(this.practitionerPhone, data.practitionerPhone) || !Intrinsics.areEqual(this.institutionCode, data.institutionCode) || !Intrinsics.areEqual(this.institutionName, data.institutionName) || !Intrinsics.areEqual(this.institutionAddress, data.institutionAddress) || !Intrinsics.areEqual(this.obligationNumber, data.obligationNumber) || !Intrinsics.areEqual(this.obligationStartDate, data.obligationStartDate) || !Intrinsics.areEqual(this.obligationEndDate, data.obligationEndDate) || !Intrinsics.areEqual(this.obligationStatus, data.obligationStatus) || !Intrinsics.areEqual(this.treatmentCode, data.treatmentCode) || !Intrinsics.areEqual(this.treatmentDescription, data.treatmentDescription) || !Intrinsics.areEqual(this.referralDate, data.referralDate) || !Intrinsics.areEqual(this.referralNumber, data.referralNumber) || !Intrinsics.areEqual(this.approvalDate, data.approvalDate) || !Intrinsics.areEqual(this.approvalNumber, data.approvalNumber) || !Intrinsics.areEqual(this.notes, data.notes) || !Intrinsics.areEqual(this.expirationDate, data.expirationDate) || !Intrinsics.areEqual(this.treatments, data.treatments)) {
            return false;
        }
        return true;
    }

    /**
     * This follows the usual 31-multiplier chain, starting from practitionerId and ending with
     * treatments. Any null field adds 0, so an instance with all fields null hashes to 0.
     * Intermediate values may overflow int and wrap, which is expected. Keep this order aligned
     * with equals whenever a field is added.
     */
    @Override
    public final int hashCode() {
        String str = this.practitionerId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.practitionerName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.practitionerType;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.practitionerAddress;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.practitionerPhone;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.institutionCode;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.institutionName;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.institutionAddress;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.obligationNumber;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.obligationStartDate;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.obligationEndDate;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.obligationStatus;
        int hashCode12 = (hashCode11 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.treatmentCode;
        int hashCode13 = (hashCode12 + (str13 != null ? str13.hashCode() : 0)) * 31;
        String str14 = this.treatmentDescription;
        int hashCode14 = (hashCode13 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = this.referralDate;
        int hashCode15 = (hashCode14 + (str15 != null ? str15.hashCode() : 0)) * 31;
        String str16 = this.referralNumber;
        int hashCode16 = (hashCode15 + (str16 != null ? str16.hashCode() : 0)) * 31;
        String str17 = this.approvalDate;
        int hashCode17 = (hashCode16 + (str17 != null ? str17.hashCode() : 0)) * 31;
        String str18 = this.approvalNumber;
        int hashCode18 = (hashCode17 + (str18 != null ? str18.hashCode() : 0)) * 31;
        String str19 = this.notes;
        int hashCode19 = (hashCode18 + (str19 != null ? str19.hashCode() : 0)) * 31;
        String str20 = this.expirationDate;
        int hashCode20 = (hashCode19 + (str20 != null ? str20.hashCode() : 0)) * 31;
        List<Treatment> list = this.treatments;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode20 + i;
    }
}
