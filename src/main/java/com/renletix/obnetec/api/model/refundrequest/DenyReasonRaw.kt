/*
 * One deny reason parsed from a JSON reply: a numeric code and its description.
 */
package com.renletix.obnetec.api.model.refundrequest

import com.google.gson.annotations.SerializedName

data class DenyReasonRaw(
    @SerializedName("code")
    val code: Int,
    @SerializedName("description")
    val description: String,
)
