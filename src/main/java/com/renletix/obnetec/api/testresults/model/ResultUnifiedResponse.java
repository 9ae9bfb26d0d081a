/*
 * Gson maps result_code, result_message and unified_doc onto three strings, each null if its key
 * is absent.
 */
package com.renletix.obnetec.api.testresults.model;

import com.google.gson.annotations.SerializedName;

public class ResultUnifiedResponse {

    /**
     * A string, so a code is compared as text rather than as a number.
     */
    @SerializedName("result_code")
    private String resultCode;

    @SerializedName("result_message")
    private String resultMessage;

    @SerializedName("unified_doc")
    private String unifiedDoc;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * Returned as the raw string from the response, without decoding or checks.
     */
    public String getUnifiedDoc() {
        return unifiedDoc;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setUnifiedDoc(String unifiedDoc) {
        this.unifiedDoc = unifiedDoc;
    }

}
