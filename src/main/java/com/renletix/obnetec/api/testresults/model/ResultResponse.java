/*
 * Carries result_code, base64 and type, each marked @Expose so all three are kept when Gson is
 * built to include only exposed fields.
 */
package com.renletix.obnetec.api.testresults.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @Expose
    @SerializedName("result_code")
    private String resultCode;

    @Expose
    @SerializedName("base64")
    private String base64;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Sets only base64 and type; resultCode stays null until setResultCode runs, and no getter
     * reads it back.
     */
    public ResultResponse(String base64, String type) {
        this.base64 = base64;
        this.type = type;
    }

    public String getBase64() {
        return base64;
    }

    public String getType() {
        return type;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
