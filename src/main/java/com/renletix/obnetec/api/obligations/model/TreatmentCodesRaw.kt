/*
 * Wraps a Gson-parsed list of Result entries and their reported count.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class TreatmentCodesRaw(
    @SerializedName("results") val results: List<Result>?,
    @SerializedName("results_count") val resultsCount: Int?
)
