/*
 * Gson shape of one event and its uploaded files; either field may be null.
 */
package com.renletix.obnetec.api.model.appointmentsfiles

import com.google.gson.annotations.SerializedName

data class MemberUploadedFilesEventRaw(
    @SerializedName("event_id")
    val eventId: String?,
    @SerializedName("files")
    val files: List<MemberUploadedFilesRaw>?
)
