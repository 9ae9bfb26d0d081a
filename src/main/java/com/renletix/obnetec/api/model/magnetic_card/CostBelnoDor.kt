package com.renletix.obnetec.api.model.magnetic_card

/**
 * Holds one member, not the list held by CostBelnoDorRaw; every field is nullable.
 */
data class CostBelnoDor(
    var returnCode: String?,
    var isFamilyAddressInvalidAlert: Boolean?,
    var belnoDorMember: BelnoDorMemberRaw?
)
