/*
 * Gson envelope holding entities keyed by string, with a success flag, error code and optional
 * error message.
 */
package com.renletix.obnetec.data.elsavik.source.local.model

import com.google.gson.annotations.SerializedName

class ElsaVikEntitiesRaw(
    @SerializedName("content") val content: Map<String, ElsaVikEntityRaw>,
    @SerializedName("success") val success: Boolean,
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("error_message") val errorMessage: String?
)
