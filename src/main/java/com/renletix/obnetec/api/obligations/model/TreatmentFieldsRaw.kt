/*
 * Wraps TreatmentFieldResult entries and a count; as a plain class it has no value equality.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

class TreatmentFieldsRaw(
    @SerializedName("results") val results: List<TreatmentFieldResult>?,
    @SerializedName("results_count") val resultsCount: Int?
)
