/*
 * Holds the valid_until_dt value Gson reads from JSON as raw text, unparsed; there is no setter.
 */
package com.renletix.obnetec.api.model.melberen;

import com.google.gson.annotations.SerializedName;

public class MelbeRenValidUntilDateRaw {

    @SerializedName("valid_until_dt")
    private String validUntillDate;

    public String getValidUntillDate() {
        return validUntillDate;
    }
}
