/*
 * Holds the Base64 text parsed from a JSON reply, which is null when the key is missing.
 */
package com.renletix.obnetec.api.model.pdfcleansing

import com.google.gson.annotations.SerializedName

data class PdfCleanseRaw(
    @SerializedName("base64")
    val base64: String?
)
