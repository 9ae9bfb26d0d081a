/*
 * Wraps a single PatientDetails object under the JSON key Patients; the key is plural, but the
 * field holds one object, not a list.
 */
package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

public class PatientDetailsBody {

    @SerializedName("Patients")
    private PatientDetails patients;

    public PatientDetails getPatients() {
        return patients;
    }

    public void setPatients(PatientDetails patients) {
        this.patients = patients;
    }
}
