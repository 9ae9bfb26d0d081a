/*
 * Gson serializes this request body, and most fields carry SerializedName annotations that give
 * them snake_case JSON keys; authentication and extra carry none.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

/**
 * Provider role and facility code are var, so callers can change them after construction; extra
 * defaults to an empty string.
 */
data class GalsalinSessionRequestBody(
    @SerializedName("provider_id")
    val providerId: Int?,
    @SerializedName("provider_role")
    var providerRole: String?,
    @SerializedName("facility_code")
    var facilityCode: String?,
    val authentication: String?,
    @SerializedName("member_first_name")
    val memberFirstName: String?,
    @SerializedName("member_last_name")
    val memberLastName: String?,
    @SerializedName("member_phone")
    val memberPhone: String?,
    @SerializedName("member_other_phone")
    val memberOtherPhone: String?,
    @SerializedName("move_event_id")
    val moveEventId: String?,
    val extra: String = ""
)
