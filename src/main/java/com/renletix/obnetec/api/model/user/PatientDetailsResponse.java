/*
 * Wraps the ReturnUpdate object under the JSON key of the same name; getReturnUpdate returns null
 * when the response lacks that key.
 */
package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

public class PatientDetailsResponse {

    @SerializedName("ReturnUpdate")
    private ReturnUpdate returnUpdate;


    public ReturnUpdate getReturnUpdate() {
        return returnUpdate;
    }

    public void setReturnUpdate(ReturnUpdate returnUpdate) {
        this.returnUpdate = returnUpdate;
    }
}
