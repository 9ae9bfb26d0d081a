/*
 * Carries a document's name, system name and extension from JSON; each field is nullable, allowing
 * absent keys.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class DocumentDetailsRaw(
    @SerializedName("document_name")
    val documentName: String?,
    @SerializedName("document_system_name")
    val documentSystemName: String?,
    @SerializedName("document_extension")
    val documentExtension: String?
)
