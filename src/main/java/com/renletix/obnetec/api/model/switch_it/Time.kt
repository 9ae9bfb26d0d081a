/*
 * A single from/to range inside a PreferredTime, with both ends kept as unparsed strings.
 */
package com.renletix.obnetec.api.model.switch_it

import com.google.gson.annotations.SerializedName

data class Time(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
)
