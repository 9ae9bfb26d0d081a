/*
 * Holds one drug record from a medications JSON response, filled by Gson field by field through
 * the SerializedName keys. Values are read through getters; there are no setters, so nothing in
 * this class changes them after deserialization. Counts and codes use boxed Integer, so an absent
 * or null key stays null, while the six flags are primitive booleans that read false when missing.
 * Dates, codes and the PDF link are kept as raw strings, and nothing here parses or checks them.
 */
package com.renletix.obnetec.api.model.medications;

import com.google.gson.annotations.SerializedName;

public final class ResponseDrugItem {

    @SerializedName("classification_type")
    private String classificationType;

    /**
     * Boxed, so an absent or null compliance key stays null instead of zero; the same holds for
     * every Integer field in this class.
     */
    @SerializedName("compliance")
    private Integer compliance;

    /**
     * Date fields keep the server's text as is; no format is parsed or enforced here.
     */
    @SerializedName("date_purchased")
    private String datePurchased;

    @SerializedName("days")
    private Integer days;

    @SerializedName("days_for_issue")
    private Integer daysForIssue;

    @SerializedName("days_for_renewal")
    private Integer daysForRenewal;

    @SerializedName("days_to_take_drug")
    private Integer daysToTakeDrug;

    @SerializedName("drug_type")
    private String drugType;

    /**
     * Read from largo_code, separate from prescription_largo_code further down; the two are stored
     * independently and nothing here compares them.
     */
    @SerializedName("largo_code")
    private String largoCode;

    @SerializedName("group_code")
    private String groupCode;

    @SerializedName("last_date_of_purchase")
    private String lastDateOfPurchase;

    /**
     * Raw link text; nothing here validates the URL or fetches the PDF.
     */
    @SerializedName("link_2_pdf")
    private String link2Pdf;

    @SerializedName("name")
    private String name;

    @SerializedName("prescription_drug_name")
    private String prescriptionDrugName;

    @SerializedName("prescription_group_code")
    private String prescriptionGroupCode;

    @SerializedName("prescription_instructions")
    private String prescriptionInstructions;

    @SerializedName("prescription_largo_code")
    private String prescriptionLargoCode;

    @SerializedName("prescription_number")
    private Integer prescriptionNumber;

    /**
     * Kept as a bare number; this class attaches no meaning to any status value.
     */
    @SerializedName("prescription_status")
    private Integer prescriptionStatus;

    @SerializedName("prescription_valid_to")
    private String prescriptionValidTo;

    @SerializedName("purchase_location")
    private String purchaseLocation;

    @SerializedName("quantity_purchased")
    private Integer quantityPurchased;

    @SerializedName("service_provider_name")
    private String serviceProviderName;

    @SerializedName("specialization")
    private String specialization;

    /**
     * From here on the flags are primitive booleans, so after deserialization a missing key and an
     * explicit false cannot be told apart.
     */
    @SerializedName("can_be_ordered_from_obnetec_pharm")
    private boolean canBeOrderedFromObnetecPharm;

    /**
     * Two fields keep the is prefix in their own names; their getters reuse that name rather than
     * doubling the prefix.
     */
    @SerializedName("is_prescription_renewal_needed")
    private boolean isPrescriptionRenewalNeeded;

    @SerializedName("renewal_alert")
    private boolean renewalAlert;

    @SerializedName("is_permanent_drug")
    private boolean isPermanentDrug;

    @SerializedName("is_digital")
    private boolean isDigital;

    @SerializedName("issue_alert")
    private boolean issueAlert;

    public String getClassificationType() {
        return classificationType;
    }

    /**
     * Returns null when the key was absent; assigning the result to an int without a null check
     * throws NullPointerException on unboxing.
     */
    public Integer getCompliance() {
        return compliance;
    }

    public String getDatePurchased() {
        return datePurchased;
    }

    public Integer getDays() {
        return days;
    }

    public Integer getDaysForIssue() {
        return daysForIssue;
    }

    public Integer getDaysForRenewal() {
        return daysForRenewal;
    }

    public Integer getDaysToTakeDrug() {
        return daysToTakeDrug;
    }

    public String getDrugType() {
        return drugType;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getLargoCode() {
        return largoCode;
    }

    public String getLastDateOfPurchase() {
        return lastDateOfPurchase;
    }

    public String getLink2Pdf() {
        return link2Pdf;
    }

    public String getName() {
        return name;
    }

    public String getPrescriptionDrugName() {
        return prescriptionDrugName;
    }

    public String getPrescriptionGroupCode() {
        return prescriptionGroupCode;
    }

    public String getPrescriptionInstructions() {
        return prescriptionInstructions;
    }

    public String getPrescriptionLargoCode() {
        return prescriptionLargoCode;
    }

    public Integer getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public Integer getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public String getPrescriptionValidTo() {
        return prescriptionValidTo;
    }

    public String getPurchaseLocation() {
        return purchaseLocation;
    }

    public Integer getQuantityPurchased() {
        return quantityPurchased;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public String getSpecialization() {
        return specialization;
    }

    public boolean isCanBeOrderedFromObnetecPharm() {
        return canBeOrderedFromObnetecPharm;
    }

    public boolean isDigital() {
        return isDigital;
    }

    public boolean isIssueAlert() {
        return issueAlert;
    }

    public boolean isPermanentDrug() {
        return isPermanentDrug;
    }

    public boolean isPrescriptionRenewalNeeded() {
        return isPrescriptionRenewalNeeded;
    }

    public boolean isRenewalAlert() {
        return renewalAlert;
    }
}
