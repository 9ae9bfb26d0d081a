/*
 * Gson form of one preferred window: a from/to range as strings that holds a list of Time
 * sub-ranges.
 */
package com.renletix.obnetec.api.model.switch_it

import com.google.gson.annotations.SerializedName

data class PreferredTime(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("times")
    val times: List<Time>
)
