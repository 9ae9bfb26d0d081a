/*
 * Gson target for a medication summary carrying days until issue, a prescription-renewal flag and
 * the last valid prescription date as raw text.
 */
package com.renletix.obnetec.api.model.medications;

import com.google.gson.annotations.SerializedName;

public final class ResponseMedication {

    /**
     * Boxed, so an absent days_for_issue reads as null, unlike the primitive renewal flag, which
     * defaults to false.
     */
    @SerializedName("days_for_issue")
    private Integer daysForIssue;

    @SerializedName("is_prescription_renewal_needed")
    private boolean isPrescriptionRenewalNeeded;

    @SerializedName("last_valid_prescription_date")
    private String lastValidPrescriptionDate;

    public Integer getDaysForIssue() {
        return daysForIssue;
    }

    public String getLastValidPrescriptionDate() {
        return lastValidPrescriptionDate;
    }

    public boolean isPrescriptionRenewalNeeded() {
        return isPrescriptionRenewalNeeded;
    }
}
