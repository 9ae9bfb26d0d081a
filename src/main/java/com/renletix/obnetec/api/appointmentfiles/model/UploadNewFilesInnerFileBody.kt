/*
 * One file inside UploadNewFilesBody. It carries the file content as a string along with its name
 * and extension, and the description is the only nullable field.
 */
package com.renletix.obnetec.api.appointmentfiles.model

import com.google.gson.annotations.SerializedName

data class UploadNewFilesInnerFileBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("extension")
    val extension: String,
    @SerializedName("content")
    val content: String
)
