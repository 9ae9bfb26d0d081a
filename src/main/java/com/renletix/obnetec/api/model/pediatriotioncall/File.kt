/*
 * Gson model of one attached file, where each property reads or writes its snake_case JSON key.
 */
package com.renletix.obnetec.api.model.pediatriotioncall

import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("file_id")
    val fileId: Int,
    @SerializedName("original_file_name")
    val originalFileName: String,
    @SerializedName("description")
    val description: String
)
