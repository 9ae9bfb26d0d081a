/*
 * Holds one dispensed medication: the base Medication data plus pharmacy, drug, shipment date,
 * units and dispensing identifiers. The full constructor fills the final fields and passes null as
 * the last valid prescription date. The screen constructor maps its arguments onto that one and
 * then fills a second set of mutable fields. equals, hashCode and toString cover the base data and
 * the final fields only.
 */
package app.medication2;

import app.common.QuotedAppends;
import app.common.StringBuilders;

import java.util.Date;
import java.util.Objects;

public final class DispensedMedication extends Medication {
    public final String dispensedId;
    public final String dispensedLine;
    public final String drugInstructions;
    public final String drugLargoCode;
    public final String drugName;
    public final String pharmacy;
    public final Date shipmentDate;
    public final Double units;

    // The medication info screen's names; set by its constructor below.
    public String drugDescription;
    public String dosageText;
    public String drugCode;
    public String doctorName;
    public String instructions;
    public String quantityUnit;
    public String pharmacyName;
    public Date purchaseDate;
    public Double dispensedAmount;

    /** A dispensed medication as the medication info screen builds it from a timeline item. */
    public DispensedMedication(int medicationType, String drugName, String drugDescription, String dosageText, String drugCode, String doctorName, String instructions, Double quantity, String quantityUnit, boolean prescriptionRenewalNeeded, String pharmacyName, Date date, Date purchaseDate, Double dispensedAmount, String title, String memberName, String category, String classification) {
        // Argument mapping: category becomes the specialization, doctorName the provider name,
        // title the provider title and memberName the member id. pharmacyName becomes the
        // pharmacy, drugCode the largo code, instructions the drug instructions, purchaseDate the
        // shipment date and dispensedAmount the units. Member id code, pdf link and both
        // dispensing ids are null, and fileAttached and permanentDrug are false.
        this(medicationType, category, doctorName, title, null, memberName, null, false, false, prescriptionRenewalNeeded, pharmacyName, drugCode, drugName, instructions, purchaseDate, dispensedAmount, null, null);
        // These assignments run after the delegated constructor, so each screen field mirrors its
        // argument even where the same value also went into a final field.
        this.drugDescription = drugDescription;
        this.dosageText = dosageText;
        this.drugCode = drugCode;
        this.doctorName = doctorName;
        this.instructions = instructions;
        this.quantityUnit = quantityUnit;
        this.pharmacyName = pharmacyName;
        this.purchaseDate = purchaseDate;
        this.dispensedAmount = dispensedAmount;
    }

    public DispensedMedication(int medicationType, String serviceProviderSpecialization, String serviceProviderName, String serviceProviderTitle, String memberIdCode, String memberId, String link2pdf, boolean fileAttached, boolean permanentDrug, boolean prescriptionRenewalNeeded, String pharmacy, String drugLargoCode, String drugName, String drugInstructions, Date shipmentDate, Double units, String dispensedId, String dispensedLine) {
        super(medicationType, serviceProviderSpecialization, serviceProviderName, serviceProviderTitle, memberIdCode, memberId, link2pdf, fileAttached, permanentDrug, prescriptionRenewalNeeded, null);
        this.pharmacy = pharmacy;
        this.drugLargoCode = drugLargoCode;
        this.drugName = drugName;
        this.drugInstructions = drugInstructions;
        this.shipmentDate = shipmentDate;
        this.units = units;
        this.dispensedId = dispensedId;
        this.dispensedLine = dispensedLine;
    }

    /**
     * The exact class check means a DispensedMedication never equals another Medication subtype.
     * The screen fields take no part, so two objects that differ only in drugDescription are
     * equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DispensedMedication.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        DispensedMedication dispensedMedication = (DispensedMedication) obj;
        if (!Objects.equals(this.pharmacy, dispensedMedication.pharmacy) || !Objects.equals(this.drugLargoCode, dispensedMedication.drugLargoCode) || !Objects.equals(this.drugName, dispensedMedication.drugName) || !Objects.equals(this.drugInstructions, dispensedMedication.drugInstructions) || !Objects.equals(this.shipmentDate, dispensedMedication.shipmentDate) || !Objects.equals(this.units, dispensedMedication.units) || !Objects.equals(this.dispensedId, dispensedMedication.dispensedId) || !Objects.equals(this.dispensedLine, dispensedMedication.dispensedLine)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same fields that equals compares, with the base hash first, so equal objects hash
     * alike.
     */
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.pharmacy, this.drugLargoCode, this.drugName, this.drugInstructions, this.shipmentDate, this.units, this.dispensedId, this.dispensedLine});
    }

    /**
     * Shipment date and units are appended through their own toString, so a null shows as null.
     * The closing quote for dispensedLine is added by hand after the last appendQuoted call.
     */
    public final String toString() {
        StringBuilder builder = StringBuilders.of("DispensedMedication{dispensedPharmacy='");
        QuotedAppends.appendQuoted(builder, this.pharmacy, '\'', ", dispensedDrugLargoCode='");
        QuotedAppends.appendQuoted(builder, this.drugLargoCode, '\'', ", dispensedDrugName='");
        QuotedAppends.appendQuoted(builder, this.drugName, '\'', ", dispensedDrugInstructions='");
        QuotedAppends.appendQuoted(builder, this.drugInstructions, '\'', ", dispensedDate=");
        builder.append(this.shipmentDate);
        builder.append(", dispensedUnits=");
        builder.append(this.units);
        builder.append(", dispensedId='");
        QuotedAppends.appendQuoted(builder, this.dispensedId, '\'', ", dispensedLine='");
        builder.append(this.dispensedLine);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
