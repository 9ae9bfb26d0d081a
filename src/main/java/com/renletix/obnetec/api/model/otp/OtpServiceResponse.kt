/*
 * Gson maps a JSON reply with a response code, an error message and an OTP service value into one
 * object.
 */
package com.renletix.obnetec.api.model.otp

import auth.otp.OtpServiceType
import com.google.gson.annotations.SerializedName

data class OtpServiceResponse(
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("otpService")
    val otpService: OtpServiceType
)
