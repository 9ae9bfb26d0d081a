/*
 * Gson shape of a code, message and type; all are declared non-null.
 */
package com.renletix.obnetec.api.model.appointmentsfiles

import com.google.gson.annotations.SerializedName

data class Messages(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val type: String
)
