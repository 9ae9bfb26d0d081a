package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a PatientsDetails under the "Patients" key. It stays null until set, and with Gson's
 * defaults the key is then omitted.
 */
public class PatientDetailsBody {

    @SerializedName("Patients")
    private PatientsDetails patients;

    public PatientsDetails getPatients() {
        return patients;
    }

    public void setPatients(PatientsDetails patients) {
        this.patients = patients;
    }
}
