/*
 * Gson-parsed month range as strings: viewed, first and last month, each null if missing.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class GalsalinMonthsRaw(
        @SerializedName("View_Month")
        val viewMonth: String?,
        @SerializedName("First_Month")
        val firstMonth: String?,
        @SerializedName("Last_Month")
        val lastMonth: String?
)
