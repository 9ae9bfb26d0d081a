/*
 * Gson model of a member remarks response that maps snake_case JSON keys to properties; remarksRaw
 * is null when the remarks key is absent or null.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

data class MemberRemarksRaw(
    @SerializedName("member_id_code")
    val memberIdCode: Int,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("return_code")
    val returnCode: Int,
    @SerializedName("remarks")
    val remarksRaw: List<RemarkRaw>?
) {
}
