/*
 * Wraps one URL under the JSON key "url"; being private, Gson reads it by reflection rather than
 * callers.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class PdfFileRequestBody(
    @SerializedName("url")
    private val url: String
)
