package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

/**
 * Data class which represent a single message from the delete request
 */
class DeleteMessageRaw(
    @SerializedName("code")
    val code: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("message")
    val message: String
)
