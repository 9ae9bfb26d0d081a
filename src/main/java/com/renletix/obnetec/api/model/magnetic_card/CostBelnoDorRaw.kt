/*
 * Top-level cost response: a return code, a family address alert and the members wrapper, unlike
 * CostBelnoDor's single member.
 */
package com.renletix.obnetec.api.model.magnetic_card

import com.google.gson.annotations.SerializedName

class CostBelnoDorRaw(
    @SerializedName("is_family_address_invalid_alert")
    var isFamilyAddressInvalidAlert: Boolean?,
    @SerializedName("return_code")
    var returnCode: String?,
    @SerializedName("members")
    var members: BelnoDorMembersRaw
)
