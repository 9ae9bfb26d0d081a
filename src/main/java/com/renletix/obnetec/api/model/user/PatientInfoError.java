package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * One code and description pair of the patient-info reply's "errors" array.
 */
public class PatientInfoError {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
