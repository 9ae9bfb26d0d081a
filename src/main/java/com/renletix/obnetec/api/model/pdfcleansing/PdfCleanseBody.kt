/*
 * Request body that carries a file as Base64 text with its extension. Its private fields are
 * written by Gson but can't be read from Kotlin.
 */
package com.renletix.obnetec.api.model.pdfcleansing

import com.google.gson.annotations.SerializedName

data class PdfCleanseBody(
    @SerializedName("base64")
    private val base64: String,

    @SerializedName("file_extension")
    private val fileExtension: String
)
