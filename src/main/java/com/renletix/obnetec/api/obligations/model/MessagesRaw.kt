/*
 * Has the same three nullable fields and JSON keys as Messages, so the same payload parses into
 * either class.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class MessagesRaw(

        @field:SerializedName("code")
        val code: String?,

        @field:SerializedName("type")
        val type: String?,

        @field:SerializedName("message")
        val message: String?
)
