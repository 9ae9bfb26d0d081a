/*
 * Base record for a member's medication entry: type, provider, member, pdf link, flags and last
 * valid prescription date. DispensedMedication, ExpiredMedication and ValidMedication extend it,
 * call its constructor and chain to its equals and hashCode, which compare these fields only. Its
 * fields are public and mutable, so changing one after the object is put in a hash set or map
 * changes its hash code.
 */
package app.medication2;

import app.common.QuotedAppends;
import app.common.StringBuilders;

import java.util.Objects;

public class Medication {
    public int medicationType;
    public String serviceProviderSpecialization;
    public String serviceProviderName;
    public String serviceProviderTitle;
    public String memberIdCode;
    public String memberId;
    public String link2pdf;
    /**
     * Held as text, not as a Date; the dispensed and expired subclasses always pass null here.
     */
    public String lastValidPrescriptionDate;
    public boolean fileAttached;
    public boolean permanentDrug;
    public boolean prescriptionRenewalNeeded;

    /**
     * Only stores the arguments; nothing is checked, so nulls are kept as given.
     */
    public Medication(int medicationType, String serviceProviderSpecialization, String serviceProviderName, String serviceProviderTitle, String memberIdCode, String memberId, String link2pdf, boolean fileAttached, boolean permanentDrug, boolean prescriptionRenewalNeeded, String lastValidPrescriptionDate) {
        this.medicationType = medicationType;
        this.serviceProviderSpecialization = serviceProviderSpecialization;
        this.serviceProviderName = serviceProviderName;
        this.serviceProviderTitle = serviceProviderTitle;
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.link2pdf = link2pdf;
        this.fileAttached = fileAttached;
        this.permanentDrug = permanentDrug;
        this.prescriptionRenewalNeeded = prescriptionRenewalNeeded;
        this.lastValidPrescriptionDate = lastValidPrescriptionDate;
    }

    /**
     * Compares by exact runtime class, so objects of different Medication classes are never equal
     * even with identical base fields. The type and three flags are compared first, then the seven
     * strings with null-safe Objects.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Medication medication = (Medication) obj;
        if (this.medicationType != medication.medicationType || this.fileAttached != medication.fileAttached || this.permanentDrug != medication.permanentDrug || this.prescriptionRenewalNeeded != medication.prescriptionRenewalNeeded || !Objects.equals(this.serviceProviderSpecialization, medication.serviceProviderSpecialization) || !Objects.equals(this.serviceProviderName, medication.serviceProviderName) || !Objects.equals(this.serviceProviderTitle, medication.serviceProviderTitle) || !Objects.equals(this.memberIdCode, medication.memberIdCode) || !Objects.equals(this.memberId, medication.memberId) || !Objects.equals(this.link2pdf, medication.link2pdf) || !Objects.equals(this.lastValidPrescriptionDate, medication.lastValidPrescriptionDate)) {
            return false;
        }
        return true;
    }

    /**
     * Covers the same eleven fields as equals, so objects that are equal get the same hash.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.medicationType), this.serviceProviderSpecialization, this.serviceProviderName, this.serviceProviderTitle, this.memberIdCode, this.memberId, this.link2pdf, Boolean.valueOf(this.fileAttached), Boolean.valueOf(this.permanentDrug), Boolean.valueOf(this.prescriptionRenewalNeeded), this.lastValidPrescriptionDate});
    }

    /**
     * Labels are chained through appendQuoted, each call getting a field and the label that
     * follows it. The last valid date is appended directly between quotes, so a null there prints
     * as null.
     */
    public String toString() {
        StringBuilder builder = StringBuilders.of("Medication{medicationType=");
        builder.append(this.medicationType);
        builder.append(", serviceProviderSpecialization='");
        QuotedAppends.appendQuoted(builder, this.serviceProviderSpecialization, '\'', ", serviceProviderName='");
        QuotedAppends.appendQuoted(builder, this.serviceProviderName, '\'', ", serviceProviderTitle='");
        QuotedAppends.appendQuoted(builder, this.serviceProviderTitle, '\'', ", memberIdCode='");
        QuotedAppends.appendQuoted(builder, this.memberIdCode, '\'', ", memberId='");
        QuotedAppends.appendQuoted(builder, this.memberId, '\'', ", link2pdf='");
        QuotedAppends.appendQuoted(builder, this.link2pdf, '\'', ", fileAttached=");
        builder.append(this.fileAttached);
        builder.append(", permanentDrug=");
        builder.append(this.permanentDrug);
        builder.append(", isPrescriptionRenewalNeeded=");
        builder.append(this.prescriptionRenewalNeeded);
        builder.append(", lastValidPrescriptionDate='");
        builder.append(this.lastValidPrescriptionDate);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
