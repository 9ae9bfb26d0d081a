/*
 * Gson-mapped entry of the drug list inside the for-approval response, holding classification,
 * code, name, provider and expiration data as strings exposed only through getters.
 */
package com.renletix.obnetec.api.model.medications;

import com.google.gson.annotations.SerializedName;

public class ResponseDrugItemForApproval {

    @SerializedName("classification_type")
    private String classificationType;

    /**
     * Both expiration fields are typed String, so a numeric or boolean JSON value arrives as text
     * and callers must convert it themselves.
     */
    @SerializedName("expiration_alert")
    private String expirationAlert;

    @SerializedName("expiration_days")
    private String expirationDays;

    @SerializedName("largo_code")
    private String largoCode;

    @SerializedName("name")
    private String name;

    @SerializedName("service_provider_name")
    private String serviceProviderName;

    @SerializedName("specialization")
    private String specialization;

    public String getClassificationType() {
        return classificationType;
    }

    public String getExpirationAlert() {
        return expirationAlert;
    }

    public String getExpirationDays() {
        return expirationDays;
    }

    public String getLargoCode() {
        return largoCode;
    }

    public String getName() {
        return name;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public String getSpecialization() {
        return specialization;
    }
}
