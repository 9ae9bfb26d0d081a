/*
 * Pairs a name with a content string, which Gson writes under the keys name and content.
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class UploadFilesBody(

    @SerializedName("name")
    val name: String,

    @SerializedName("content")
    val content: String,
)
