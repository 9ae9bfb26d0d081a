/*
 * Carries a certificate file as Base64 text under the JSON key file.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class VaccinationCertificateRaw(
    @SerializedName("file")
    val fileBase64: String?,
)
