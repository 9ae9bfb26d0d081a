/*
 * Immutable Gson model of a family member's ID code, ID and relationship, mapped from snake_case
 * JSON keys.
 */
package com.renletix.obnetec.api.model.mymaccabi

import com.google.gson.annotations.SerializedName

data class EligibleFamilyMember(
    @SerializedName("member_id_code")
    val memberIdCode: String,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("relationship")
    val relationship: String
)
