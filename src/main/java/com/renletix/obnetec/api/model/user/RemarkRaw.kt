/*
 * Gson model of one entry in a member's remarks list; both dates are kept as raw strings, and the
 * end date may be null.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

data class RemarkRaw(
    @SerializedName("remark_number")
    val remarkNumber: Int,
    @SerializedName("remark_code")
    val remarkCode: Int,
    @SerializedName("remark_body")
    val remarkBody: String,
    @SerializedName("remark_start_date")
    val remarkStartDate: String,
    @SerializedName("remark_end_date")
    val remarkEndDate: String?
) {
}
