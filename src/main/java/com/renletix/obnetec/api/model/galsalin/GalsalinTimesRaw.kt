/*
 * Gson reads the Time key into a nullable list of hour strings.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GalsalinTimesRaw (
    @SerializedName("Time")
    val availableHours : ArrayList<String>?
)
