/*
 * Holds a report reply that Gson fills from a JSON object with the keys Code, ErrorMessage,
 * Message and DocBase64, and exposes the four values through read-only getters.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

public class EnglishReportRaw {

    @SerializedName("Code")
    private String code;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    /**
     * Gson can call the private no-argument constructor, so this initial value stays when the JSON
     * has no Message key.
     */
    @SerializedName("Message")
    private String message = "123";
    @SerializedName("DocBase64")
    private String base64;

    private EnglishReportRaw() {
    }

    public String getBase64() {
        return base64;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }
}
