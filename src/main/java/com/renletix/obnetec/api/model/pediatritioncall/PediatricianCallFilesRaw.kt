/*
 * Holds one call file as Gson reads it, each field filled from the JSON key in its annotation and
 * the file body carried inline as a string.
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class PediatricianCallFilesRaw(
        @SerializedName("file_id")
        val fileId: Short,
        @SerializedName("file_name")
        val fileName: String,
        @SerializedName("original_file_name")
        val originalFileName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("status")
        val status: Short,
        @SerializedName("file_content")
        val fileContent: String
)
