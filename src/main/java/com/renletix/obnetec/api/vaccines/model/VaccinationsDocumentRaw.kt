/*
 * Holds a document response whose JSON keys are capitalized, unlike the other models, with the
 * file content carried as Base64 text.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class VaccinationsDocumentRaw(

    @SerializedName(value = "ErrorMessage") val errorMessage: String?,
    @SerializedName(value = "Code") val code: Int?,
    @SerializedName(value = "Message") val message: String?,
    @SerializedName(value = "DocBase64") val base64Data: String?

)
