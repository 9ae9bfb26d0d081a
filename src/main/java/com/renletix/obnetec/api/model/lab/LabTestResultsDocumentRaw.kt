/*
 * Holds a lab results document received as a string under the JSON key "base64".
 */
package com.renletix.obnetec.api.model.lab

import com.google.gson.annotations.SerializedName

data class LabTestResultsDocumentRaw(
    @SerializedName("base64")
    val data: String?
)
