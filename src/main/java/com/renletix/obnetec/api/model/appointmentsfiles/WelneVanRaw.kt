/*
 * Gson shape holding a file limit and a list of upload events, both nullable.
 */
package com.renletix.obnetec.api.model.appointmentsfiles

import com.google.gson.annotations.SerializedName

data class WelneVanRaw(
    @SerializedName("file_limit")
    val fileLimit: Int?,
    @SerializedName("events")
    val events: List<MemberUploadedFilesEventRaw>?
)
