/*
 * Pairs a profession area code with its description, filled by Gson from JSON.
 */
package com.renletix.obnetec.api.evrono.model

import com.google.gson.annotations.SerializedName

data class ProfessionAreaRaw(
        @SerializedName("code") val code: String?,
        @SerializedName("description") val description: String?
)
