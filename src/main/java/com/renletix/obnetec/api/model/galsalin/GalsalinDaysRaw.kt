/*
 * Gson-parsed list of day entries, which is null when the Day key is missing.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class GalsalinDaysRaw(
        @SerializedName("Day")
        val days: ArrayList<GalsalinDayRaw>?
)
