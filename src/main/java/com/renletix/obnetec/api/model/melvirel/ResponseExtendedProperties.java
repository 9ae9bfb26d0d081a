/*
 * Container of optional per-case sub-records, each mapped from its own JSON key. Gson leaves the
 * field null for any absent key, so callers must null-check whichever getter they use.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public final class ResponseExtendedProperties {

    @SerializedName("Refund")
    private ResponseRefund refund;

    @SerializedName("MedicationApproval")
    private ResponseMedicationApproval medicationApproval;

    @SerializedName("Obligation")
    private ResponseObligation obligation;

    @SerializedName("Preauthorization")
    private ResponsePreAuthorization preAuthorization;

    /**
     * The Ombudsman key maps to a field and getter named responsePublicCases; search by the JSON
     * key when tracing this value.
     */
    @SerializedName("Ombudsman")
    private ResponsePublicCases responsePublicCases;

    private ResponseExtendedProperties() {}

    public ResponseMedicationApproval getMedicationApproval() {
        return medicationApproval;
    }

    public ResponseObligation getObligation() {
        return obligation;
    }

    public ResponsePreAuthorization getPreAuthorization() {
        return preAuthorization;
    }

    public ResponseRefund getRefund() {
        return refund;
    }

    public ResponsePublicCases getResponsePublicCases() {
        return responsePublicCases;
    }
}
