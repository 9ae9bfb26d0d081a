/*
 * Gson shape of one uploaded file record, mapped from snake_case JSON keys; every field is
 * nullable.
 */
package com.renletix.obnetec.api.model.appointmentsfiles

import com.google.gson.annotations.SerializedName

data class MemberUploadedFilesRaw(
    @SerializedName("id")
    val id: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("create_date")
    val createDate: String?,
    @SerializedName("approval_status")
    val approvalStatus: Int?
)
