/*
 * Gson model for one remark in ProviderItemRaw's remarks list. It pairs the remark text with its
 * code as read from JSON.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

public final class RemarksRaw {

    @SerializedName("remark")
    public String remark;

    @SerializedName("remark_code")
    public String remarkCode;

    public String getRemark() {
        return remark;
    }

    public String getRemarkCode() {
        return remarkCode;
    }
}
