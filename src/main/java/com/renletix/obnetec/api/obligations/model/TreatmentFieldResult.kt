/*
 * Holds one Gson-parsed entry with the same keys as TreatmentPlacesResult plus group_code; every
 * property is nullable, so absent keys stay null.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class TreatmentFieldResult(
        @SerializedName("provider_scope") val providerScope: String?,
        @SerializedName("hebrew_text") val hebrewText: String?,
        @SerializedName("provider_code") val providerCode: Int?,
        @SerializedName("provider_type") val providerType: String?,
        @SerializedName("group_code") val groupCode: String?
)
