/*
 * One file entry inside FilesDescriptionBody: a file ID and its description text.
 */
package com.renletix.obnetec.api.appointmentfiles.model

import com.google.gson.annotations.SerializedName

data class FilesDescriptionFileBody(
        @SerializedName("id")
        val id: String,
        @SerializedName("description")
        val description: String
)
