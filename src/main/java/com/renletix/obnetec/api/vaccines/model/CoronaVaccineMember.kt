/*
 * Holds a member's numeric id and id code, bound by Gson to snake_case JSON keys.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class CoronaVaccineMember(
    @SerializedName("member_id")
    val memberId: Int,
    @SerializedName("member_id_code")
    val memberIdCode: String
)
