package com.renletix.obnetec.api.model.magnetic_card

/**
 * These snake_case names are the JSON keys, and member_id is a String, unlike
 * BelnoDorMemberRaw.memberId.
 */
data class MemberIds(
    var member_id_code: String,
    var member_id: String
)
