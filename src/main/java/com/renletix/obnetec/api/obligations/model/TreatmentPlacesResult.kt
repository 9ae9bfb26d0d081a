/*
 * Holds one Gson-parsed entry; all four properties are nullable, so keys missing from the JSON
 * stay null.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class TreatmentPlacesResult(
        @SerializedName("provider_scope") val providerScope: String?,
        @SerializedName("hebrew_text") val hebrewText: String?,
        @SerializedName("provider_code") val providerCode: Int?,
        @SerializedName("provider_type") val providerType: String?
)
