/*
 * Medication-approval details nested in a case's extended properties, filled by Gson through the
 * private constructor and read through getters. Dates and the print document link stay raw
 * strings; nothing here parses or compares them.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public final class ResponseMedicationApproval {

    @SerializedName("ApprovalNumber")
    private String approvalNumber;

    /**
     * Primitive, so a missing HasValidityAlert key reads false; validityAlertDate is a separate
     * string, and nothing enforces a link between the two.
     */
    @SerializedName("HasValidityAlert")
    private boolean hasValidityAlert;

    /**
     * Typed int here, so a JSON value that is not a whole number within int range fails the parse,
     * whereas the drug item models keep largo_code as a string.
     */
    @SerializedName("LargoCode")
    private int largoCode;

    @SerializedName("MedicationName")
    private String medicationName;

    @SerializedName("Participation")
    private String participation;

    @SerializedName("Pharmacies")
    private String pharmacies;

    @SerializedName("PrintDocumentTitle")
    private String printDocumentTitle;

    @SerializedName("PrintDocumentURI")
    private String printDocumentURI;

    @SerializedName("RequestCreatedOn")
    private String requestCreatedOn;

    @SerializedName("ValidFromDate")
    private String validFromDate;

    @SerializedName("ValidityAlertDate")
    private String validityAlertDate;

    @SerializedName("ValidToDate")
    private String validToDate;

    /**
     * Private, so only Gson's reflective construction creates instances.
     */
    private ResponseMedicationApproval() {}

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public int getLargoCode() {
        return largoCode;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public String getParticipation() {
        return participation;
    }

    public String getPharmacies() {
        return pharmacies;
    }

    public String getPrintDocumentTitle() {
        return printDocumentTitle;
    }

    public String getPrintDocumentURI() {
        return printDocumentURI;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public String getValidToDate() {
        return validToDate;
    }

    public String getValidityAlertDate() {
        return validityAlertDate;
    }

    public boolean isHasValidityAlert() {
        return hasValidityAlert;
    }
}
