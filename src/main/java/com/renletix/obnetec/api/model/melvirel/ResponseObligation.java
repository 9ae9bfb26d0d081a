/*
 * Holds one obligation record that Gson fills from JSON, matching each capitalized key to a
 * private field through @SerializedName. The class has no setters and no explicit constructor, so
 * values enter only through deserialization and leave only through the getters. Dates and the
 * document URI stay as the raw strings the server sent, so parsing or validating them is left to
 * callers.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public final class ResponseObligation {
    @SerializedName("ExpiresOn")
    private String expiresOn;

    @SerializedName("FacilityNumber")
    private String facilityNumber;

    @SerializedName("ObligationNumber")
    private String obligationNumber;

    /**
     * Primitive float, so a missing or null PatientPayment leaves 0.0, and a caller cannot tell it
     * apart from a real zero amount.
     */
    @SerializedName("PatientPayment")
    private float patientPayment;

    @SerializedName("PrintDecisionMessage")
    private String printDecisionMessage;

    @SerializedName("PrintDecisionType")
    private String printDecisionType;

    @SerializedName("PrintDocumentTitle")
    private String printDocumentTitle;

    @SerializedName("PrintDocumentURI")
    private String printDocumentURI;

    @SerializedName("ReferringDoctorName")
    private String referringDoctorName;

    @SerializedName("RequestCreatedOn")
    private String requestCreatedOn;

    @SerializedName("ServiceProvider")
    private String serviceProvider;

    @SerializedName("TreatmentDate")
    private String treatmentDate;

    /**
     * Prints only the obligation number and the referring doctor name, so payment, dates and
     * document fields stay out of any log line built from it.
     */
    @Override
    public String toString() {
        return "ResponseObligation{" +
                "obligationNumber='" + obligationNumber + '\'' +
                ", referringDoctorName='" + referringDoctorName + '\'' +
                '}';
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public String getFacilityNumber() {
        return facilityNumber;
    }

    public String getObligationNumber() {
        return obligationNumber;
    }

    public float getPatientPayment() {
        return patientPayment;
    }

    public String getPrintDecisionMessage() {
        return printDecisionMessage;
    }

    public String getPrintDecisionType() {
        return printDecisionType;
    }

    public String getPrintDocumentTitle() {
        return printDocumentTitle;
    }

    public String getPrintDocumentURI() {
        return printDocumentURI;
    }

    public String getReferringDoctorName() {
        return referringDoctorName;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getTreatmentDate() {
        return treatmentDate;
    }
}
