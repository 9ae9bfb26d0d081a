/*
 * Gson request body with a numeric event source ID and a list of event strings.
 */
package com.renletix.obnetec.api.appointmentfiles.model

import com.google.gson.annotations.SerializedName

data class MemberUploadedFilesBody(
    @SerializedName("event_source_id")
    val eventSourceId: Int,
    @SerializedName("events")
    val events: List<String>
)
