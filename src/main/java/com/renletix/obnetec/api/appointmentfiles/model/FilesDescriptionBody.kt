/*
 * Gson request body that pairs an event ID with new descriptions for its files.
 */
package com.renletix.obnetec.api.appointmentfiles.model

import com.google.gson.annotations.SerializedName

data class FilesDescriptionBody(
        @SerializedName("event_id")
        val eventSourceId: String,
        @SerializedName("files")
        val files: List<FilesDescriptionFileBody>
)
