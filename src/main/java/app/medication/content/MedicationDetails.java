/*
 * Holds the ten display strings of a dispensed medication. They are set once in the constructor
 * and read straight from the public final fields; nothing here formats, computes or checks a
 * value.
 */
package app.medication.content;

/**
 * A dispensed medication as MedicationsInfoDispensedFragment shows it; the purchase date is
 * already formatted.
 */
public final class MedicationDetails implements ContentModel {
    public final String dosageText;
    public final String drugDescription;
    public final String drugName;
    public final String quantityUnit;
    public final String drugCode;
    /**
     * The dispensed amount and its quantity unit are separate strings; nothing here joins them.
     */
    public final String dispensedAmount;
    public final String purchaseDate;
    public final String pharmacyName;
    public final String doctorName;
    public final String instructions;

    /**
     * All ten parameters are Strings stored in the order given with no null check, so swapping two
     * arguments still compiles; callers must keep this exact order.
     */
    public MedicationDetails(String dosageText, String drugDescription, String drugName, String quantityUnit,
                             String drugCode, String dispensedAmount, String purchaseDate, String pharmacyName,
                             String doctorName, String instructions) {
        this.dosageText = dosageText;
        this.drugDescription = drugDescription;
        this.drugName = drugName;
        this.quantityUnit = quantityUnit;
        this.drugCode = drugCode;
        this.dispensedAmount = dispensedAmount;
        this.purchaseDate = purchaseDate;
        this.pharmacyName = pharmacyName;
        this.doctorName = doctorName;
        this.instructions = instructions;
    }
}
