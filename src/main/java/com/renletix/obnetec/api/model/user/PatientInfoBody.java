/*
 * Gson maps the addresses, phones and discrete_fields JSON arrays onto three lists of their
 * element types. A key missing from the JSON leaves its list null rather than empty.
 */
package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientInfoBody {

    @SerializedName("addresses")
    private List<PatientInfoAddress> addresses = null;

    @SerializedName("phones")
    private List<PatientInfoPhone> phones = null;

    @SerializedName("discrete_fields")
    private List<PatientInfoDiscreteField> discreteFields = null;

    public List<PatientInfoAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<PatientInfoAddress> addresses) {
        this.addresses = addresses;
    }

    public List<PatientInfoDiscreteField> getDiscreteFields() {
        return discreteFields;
    }

    public void setDiscreteFields(List<PatientInfoDiscreteField> discreteFields) {
        this.discreteFields = discreteFields;
    }

    public List<PatientInfoPhone> getPhones() {
        return phones;
    }

    /**
     * Stores the given list by reference, so later changes to it show through getPhones.
     */
    public void setPhones(List<PatientInfoPhone> phones) {
        this.phones = phones;
    }
}
