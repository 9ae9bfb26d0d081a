/*
 * Gson model of one institute entry holding a numeric code, a name and a string-typed obligation
 * flag, each null when missing.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class PossibleInstitute(
    @SerializedName("code")
    val code: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("mandatory_obligation")
    val mandatoryObligation: String?
)
