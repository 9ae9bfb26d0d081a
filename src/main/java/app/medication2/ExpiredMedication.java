/*
 * Holds one expired prescription: the base Medication data plus drug instructions, name, largo
 * code, expiry date, prescription number and visit number. The full constructor sets these final
 * fields and passes null as the last valid prescription date. The screen constructor delegates to
 * it and then fills mutable display fields, including a quantity text it builds. equals, hashCode
 * and toString use the base data and the final fields.
 */
package app.medication2;

import app.common.QuotedAppends;
import app.common.StringBuilders;

import java.util.Date;
import java.util.Objects;

public final class ExpiredMedication extends Medication {
    public final String drugInstructions;
    public final String drugLargoCode;
    public final String drugName;
    public final Date expiredDate;
    public final String prescriptionNumber;
    public final String visitNumber;

    /**
     * Arguments run drugInstructions, drugName, drugLargoCode, with name before code.
     * DispensedMedication takes the code first. Swapping two of these Strings still compiles.
     */
    // The medication info screen's names; set by its constructor below.
    public String drugDescription;
    public String dosageText;
    public String drugCode;
    public String doctorName;
    public String instructions;
    public String quantityText;
    public Date expirationDate;

    /** An expired medication as the medication info screen builds it from a timeline item. */
    public ExpiredMedication(int medicationType, String drugName, String drugDescription, String dosageText, String drugCode, String doctorName, String instructions, Double quantity, String quantityUnit, boolean prescriptionRenewalNeeded, String pharmacyName, Date expirationDate, Date date, String title, String subtitle, int status) {
        // Argument mapping: subtitle becomes the specialization, doctorName the provider name,
        // title the provider title, instructions the drug instructions, drugCode the largo code
        // and expirationDate the expiry date. Member fields, pdf link, prescription number and
        // visit number are null.
        this(medicationType, subtitle, doctorName, title, null, null, null, false, false, prescriptionRenewalNeeded, instructions, drugName, drugCode, expirationDate, null, null);
        this.drugDescription = drugDescription;
        this.dosageText = dosageText;
        this.drugCode = drugCode;
        this.doctorName = doctorName;
        this.instructions = instructions;
        // Examples: quantity 2.5 with unit mg gives 2.5 mg, quantity 30.0 with no unit gives 30.0,
        // and a null quantity gives null whatever the unit.
        this.quantityText = quantity == null ? null : quantityUnit == null ? String.valueOf(quantity) : quantity + " " + quantityUnit;
        this.expirationDate = expirationDate;
    }

    /**
     * Objects built this way keep every display field null, because only the screen constructor
     * sets them.
     */
    public ExpiredMedication(int medicationType, String serviceProviderSpecialization, String serviceProviderName, String serviceProviderTitle, String memberIdCode, String memberId, String link2pdf, boolean fileAttached, boolean permanentDrug, boolean prescriptionRenewalNeeded, String drugInstructions, String drugName, String drugLargoCode, Date expiredDate, String prescriptionNumber, String visitNumber) {
        super(medicationType, serviceProviderSpecialization, serviceProviderName, serviceProviderTitle, memberIdCode, memberId, link2pdf, fileAttached, permanentDrug, prescriptionRenewalNeeded, null);
        this.drugInstructions = drugInstructions;
        this.drugName = drugName;
        this.drugLargoCode = drugLargoCode;
        this.expiredDate = expiredDate;
        this.prescriptionNumber = prescriptionNumber;
        this.visitNumber = visitNumber;
    }

    /**
     * The exact class check keeps an ExpiredMedication from equalling any other subtype. Display
     * fields such as quantityText are not compared.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ExpiredMedication.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        ExpiredMedication expiredMedication = (ExpiredMedication) obj;
        if (!Objects.equals(this.drugInstructions, expiredMedication.drugInstructions) || !Objects.equals(this.drugName, expiredMedication.drugName) || !Objects.equals(this.drugLargoCode, expiredMedication.drugLargoCode) || !Objects.equals(this.prescriptionNumber, expiredMedication.prescriptionNumber) || !Objects.equals(this.visitNumber, expiredMedication.visitNumber) || !Objects.equals(this.expiredDate, expiredMedication.expiredDate)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes exactly the fields that equals compares, starting with the base hash, so equal
     * objects hash alike.
     */
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.drugInstructions, this.drugName, this.drugLargoCode, this.prescriptionNumber, this.visitNumber, this.expiredDate});
    }

    /**
     * The expiry date goes in through append, so a null date prints as null.
     */
    public final String toString() {
        StringBuilder builder = StringBuilders.of("ExpiredMedication{prescriptionDrugInstructions='");
        QuotedAppends.appendQuoted(builder, this.drugInstructions, '\'', ", prescriptionDrugName='");
        QuotedAppends.appendQuoted(builder, this.drugName, '\'', ", prescriptionDrugLargoCode='");
        QuotedAppends.appendQuoted(builder, this.drugLargoCode, '\'', ", prescriptionNumber='");
        QuotedAppends.appendQuoted(builder, this.prescriptionNumber, '\'', ", clicksVisitNumber='");
        QuotedAppends.appendQuoted(builder, this.visitNumber, '\'', ", expiredDate=");
        builder.append(this.expiredDate);
        builder.append('}');
        return builder.toString();
    }
}
