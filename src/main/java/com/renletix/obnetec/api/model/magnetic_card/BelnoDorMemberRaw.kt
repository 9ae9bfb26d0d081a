/*
 * Gson maps one member's JSON object onto this class by its SerializedName keys: identifiers, a
 * leading-member flag, three card costs, three alert flags and nested field values.
 */
package com.renletix.obnetec.api.model.magnetic_card

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key.
 */
class BelnoDorMemberRaw(
    @SerializedName("member_id_code")
    val memberIdCode: String?,
    @SerializedName("member_id")
    val memberId: Int?,
    @SerializedName("is_leading_member")
    val isLeadingMember: Boolean?,
    @SerializedName("stolen_card_cost")
    val stolenCardCost: Int?,
    @SerializedName("lost_card_cost")
    val lostCardCost: Int?,
    @SerializedName("invalid_card_cost")
    val invalidCardCost: Int?,
    @SerializedName("is_police_alert")
    val isPoliceAlert: Boolean?,
    @SerializedName("is_card_issued_alert")
    val isCardIssuedAlert: Boolean?,
    @SerializedName("is_address_invalid_alert")
    val isAddressInvalidAlert: Boolean?,
    @SerializedName("values")
    val values: BelnoDorValuesRaw?
)
