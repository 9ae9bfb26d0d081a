/*
 * Holds a status string and its description, which Gson reads from the JSON keys status and
 * description.
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class UploadFilesRaw(

    @SerializedName("status")
    val status: String,

    @SerializedName("description")
    val description: String
)
