/*
 * Gson model of a file response carrying base64 content, a type and a result code. Each field
 * starts as an empty string, so keys missing from the JSON leave "" rather than null.
 * ResultResponse overwrites base64 and type in place and throws if either argument is null.
 */
package com.obnetec.labssdk.sdk.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LabsSdkFileResponse {
    @SerializedName("base64")
    @Expose
    private String base64 = "";
    @SerializedName("type")
    @Expose
    private String type = "";
    @SerializedName("result_code")
    @Expose
    private String resultCode = "";

    public final void ResultResponse(String base64, String type) {
        Intrinsics.checkNotNullParameter(base64, "base64");
        Intrinsics.checkNotNullParameter(type, "type");
        this.base64 = base64;
        this.type = type;
    }

    public final String getBase64() {
        return this.base64;
    }

    public final String getType() {
        return this.type;
    }
}
