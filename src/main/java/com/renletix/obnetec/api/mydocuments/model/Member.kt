/*
 * Gson maps a member's ID and ID code from snake_case JSON keys.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("member_id") val memberId: String,
    @SerializedName("member_id_code") val memberIdCode: String,
)
