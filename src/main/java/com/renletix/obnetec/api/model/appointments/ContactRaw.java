/*
 * Gson model for one contact entry. Each public field is filled from the JSON key named in its
 * @SerializedName, and each getter returns its field unchanged.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

public final class ContactRaw {
    @SerializedName("code")
    public String code;

    @SerializedName("contact_details")
    public String contactDetails;

    @SerializedName("description")
    public String description;

    @SerializedName("string")
    public String string;

    public String getCode() {
        return code;
    }

    public String getContactDetails() {
        return contactDetails;
    }

    public String getDescription() {
        return description;
    }

    public String getString() {
        return string;
    }
}
