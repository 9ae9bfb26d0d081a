/*
 * Gson-mapped message entry with a nullable code, message text and type, each read from the JSON
 * key of the same name.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class Messages(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("type")
    val type: String?
)
