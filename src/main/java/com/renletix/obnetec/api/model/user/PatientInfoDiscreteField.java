/*
 * Gson model of one field name and value pair of the patient-info update, read and written through
 * plain getters and setters.
 */
package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * One named value of the patient-info update ("email", "f_name_eng", "l_name_eng", ...).
 */
public class PatientInfoDiscreteField {

    /**
     * Gson reads and writes these private fields directly under the keys field_name and
     * field_value, without going through the setters.
     */
    @SerializedName("field_name")
    private String fieldName;

    @SerializedName("field_value")
    private String fieldValue;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
