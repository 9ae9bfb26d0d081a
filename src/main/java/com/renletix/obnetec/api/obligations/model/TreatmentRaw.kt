/*
 * Pairs a nullable treatment code with its description, both read by Gson.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class TreatmentRaw(
        @SerializedName("treatment_code") val treatmentCode: String?,
        @SerializedName("treatment_description") val treatmentDescription: String?
)
