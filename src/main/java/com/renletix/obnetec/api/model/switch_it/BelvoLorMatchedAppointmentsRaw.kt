/*
 * Gson model for a matched-appointments response: an overall status string plus a list of Matches
 * entries, both nullable.
 */
package com.renletix.obnetec.api.model.switch_it

import com.google.gson.annotations.SerializedName

data class BelvoLorMatchedAppointmentsRaw(
    @SerializedName("general_status")
    val generalStatus: String?,
    @SerializedName("matches")
    val matches: List<Matches>?
)
