/*
 * Gson target for a plain OTP reply holding status, message and jwt strings in public fields.
 */
package com.renletix.obnetec.api.model.otp;

import com.google.gson.annotations.SerializedName;

public class OtpServiceRaw {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("jwt")
    public String jwt;
}
