/*
 * Gson model of an English-report response that maps the DocBase64, Code, ErrorMessage and Message
 * JSON keys onto fields. Gson calls the no-arg constructor and then overwrites every field present
 * in the JSON, so the constructor's values remain only for keys the response lacks.
 */
package com.obnetec.labssdk.sdk.common;

import com.google.gson.annotations.SerializedName;

public final class LabsSdkEnglishReportFileResponse {
    @SerializedName("DocBase64")
    private final String base64;
    @SerializedName("Code")
    private String code;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("Message")
    private final String message;

    public LabsSdkEnglishReportFileResponse() {
        this.message = "123";
        this.base64 = "";
    }

    private final void EnglishReportRaw() {
    }

    public final String getBase64() {
        return this.base64;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getMessage() {
        return this.message;
    }
}
