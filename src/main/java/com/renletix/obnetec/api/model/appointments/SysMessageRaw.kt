/*
 * One system message: an error code and its text from "esb_message", both strings.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class SysMessageRaw(
    @SerializedName("sys_error_code")
    val sysErrorCode: String,
    @SerializedName("esb_message")
    val esbMessage: String
)
