/*
 * Gson model of a password operation reply, holding a success flag, request id, reason text and a
 * status code that may be null.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

data class PasswordManipulationResponseRaw(
    @SerializedName("success")
    val isSuccess: Boolean,
    @SerializedName("request_id")
    val requestId: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("status")
    val status: Int?
) {
}
