package app.medication.content;

/**
 * A valid (prescribed) medication as MedicationsInfoValidFragment and MedicationDetailsBinding
 * show it. Dates are already formatted; amount is the number of days left to buy it.
 */
public final class MedicationInfo implements ContentModel {
    public final String subtitle;
    public final String expandableText;
    public final String name;
    public final String amountText;
    public final String amount;
    public final String code;
    public final String doctorInfoText;
    public final String doctorInfoSecondValue;
    public final String doctorInfoFirstValue;
    public final String status;
    public final String reference;
    public final boolean showPrimarySection;
    public final boolean expanded;
    /** An ended prescription can no longer be acted on. */
    public final boolean readOnly;
    /** Set by whoever knows that the pharmacy sells this drug; the buy button needs both. */
    public boolean pharmAllowed;
    public String barcode;

    public MedicationInfo(String dosageText, String drugDescription, String drugName, String quantityText,
                          String daysToStartDate, String drugCode, String doctorName, String endDate,
                          String startDate, String status, String quantityUnit, boolean hasDaysToEndDate,
                          boolean permanent) {
        this.subtitle = dosageText;
        this.expandableText = drugDescription;
        this.name = drugName;
        this.amountText = quantityText;
        this.amount = daysToStartDate;
        this.code = drugCode;
        this.doctorInfoText = doctorName;
        this.doctorInfoSecondValue = endDate;
        this.doctorInfoFirstValue = startDate;
        this.status = status;
        this.reference = quantityUnit;
        this.showPrimarySection = hasDaysToEndDate;
        this.expanded = permanent;
        this.readOnly = !hasDaysToEndDate;
    }
}
