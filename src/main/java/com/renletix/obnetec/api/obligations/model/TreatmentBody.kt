/*
 * Pairs a page number with a page size, which Gson names display_result.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

class TreatmentBody(
    @SerializedName("page") val page: Int,
    @SerializedName("display_result") val resultsPerPage: Int
)
