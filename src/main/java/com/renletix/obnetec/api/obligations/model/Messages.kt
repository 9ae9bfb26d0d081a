/*
 * Gson model of a server message whose code, type and text are all nullable strings; @field puts
 * each annotation on the backing field.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class Messages(

        @field:SerializedName("code")
        val code: String?,

        @field:SerializedName("type")
        val type: String?,

        @field:SerializedName("message")
        val message: String?
)
