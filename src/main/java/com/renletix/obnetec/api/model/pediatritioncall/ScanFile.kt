/*
 * Holds one scanned file's id and original name, read by Gson from the keys file_id and
 * original_file_name.
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class ScanFile(

    @SerializedName("file_id")
    val fileId: String,

    @SerializedName("original_file_name")
    val originalFileName: String,
)
