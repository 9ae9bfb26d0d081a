/*
 * Availability response read by Gson: two nullable flags and the next activity time kept as an
 * unparsed string.
 */
package com.renletix.obnetec.api.model.zaldaro

import com.google.gson.annotations.SerializedName

data class ZaldaRoCheckAvailabilityResponseRaw(
    @SerializedName("is_mac_red_active")
    val is_mac_red_active: Boolean?,
    @SerializedName("next_activity_time")
    val next_activity_time: String?,
    @SerializedName("is_mac_red_weekend")
    val is_mac_red_weekend: Boolean?
 )
