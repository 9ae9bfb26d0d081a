/*
 * Gson model of an institute: a nullable code and name, plus the mandatory_obligation value kept
 * as a raw string.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class Institute(

        @field:SerializedName("code")
        val code: Int?,

        @field:SerializedName("name")
        val name: String?,

        @field:SerializedName("mandatory_obligation")
        val mandatoryObligation: String?
)
