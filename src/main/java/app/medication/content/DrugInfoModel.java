/*
 * Holds the nine display strings of an expired prescription. They are set once in the constructor
 * and read straight from the public final fields; nothing here computes or checks a value.
 */
package app.medication.content;

/**
 * An expired prescription as MedicationsInfoExpiredFragment shows it; the date is already
 * formatted.
 */
public final class DrugInfoModel implements ContentModel {
    public final String dosageText;
    public final String drugDescription;
    public final String drugName;
    public final String quantityText;
    /**
     * Kept as ready-made text, not as a number of days.
     */
    public final String daysToStartDate;
    public final String drugCode;
    public final String expirationDate;
    public final String doctorName;
    public final String instructions;

    /**
     * All nine parameters are Strings stored in the order given with no null check, so two swapped
     * arguments still compile; callers must keep this order.
     */
    public DrugInfoModel(String dosageText, String drugDescription, String drugName, String quantityText,
                         String daysToStartDate, String drugCode, String expirationDate, String doctorName,
                         String instructions) {
        this.dosageText = dosageText;
        this.drugDescription = drugDescription;
        this.drugName = drugName;
        this.quantityText = quantityText;
        this.daysToStartDate = daysToStartDate;
        this.drugCode = drugCode;
        this.expirationDate = expirationDate;
        this.doctorName = doctorName;
        this.instructions = instructions;
    }
}
