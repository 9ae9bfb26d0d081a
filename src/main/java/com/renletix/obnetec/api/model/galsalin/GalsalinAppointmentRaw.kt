/*
 * Gson model of the calendar payload, split into months and days sections; either one is null when
 * its key is missing.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class GalsalinAppointmentRaw(
        @SerializedName("Months")
        val months: GalsalinMonthsRaw?,

        @SerializedName("Days")
        val days: GalsalinDaysRaw?
)
