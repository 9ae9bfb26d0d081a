/*
 * Gson model of the current institute, identified by a nullable numeric code and a nullable name.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class CurrentInstitute(

        @field:SerializedName("code")
        val code: Int?,

        @field:SerializedName("name")
        val name: String?
)
