/*
 * Gson model that holds a document sent as a Base64 string under DocBase64.
 */
package com.renletix.obnetec.api.insurance.model

import com.google.gson.annotations.SerializedName

data class InsurancePdfRaw(

    @SerializedName("DocBase64")
    val base64Data: String
)
