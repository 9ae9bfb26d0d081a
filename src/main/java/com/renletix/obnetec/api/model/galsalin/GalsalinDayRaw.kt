/*
 * Gson-parsed day entry: its date text and its times, each null if missing.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class GalsalinDayRaw(
        @SerializedName("DayDate")
        val date: String?,
        @SerializedName("Times")
        val times: GalsalinTimesRaw?
)
