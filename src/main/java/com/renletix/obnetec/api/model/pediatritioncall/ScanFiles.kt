/*
 * Wraps the list of scanned files that Gson reads from the JSON key "file".
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class ScanFiles(

    @SerializedName("file")
    val file: List<ScanFile>
)
