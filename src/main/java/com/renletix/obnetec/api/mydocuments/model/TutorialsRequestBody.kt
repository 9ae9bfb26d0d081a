/*
 * Gson request body that carries a date range and the list of Member entries it applies to.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class TutorialsRequestBody(
    @SerializedName("from_date")
    val fromDate: String,
    @SerializedName("members")
    val  members: List<Member>,
    @SerializedName("to_date")
    val toDate: String
)
