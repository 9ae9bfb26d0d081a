package com.renletix.obnetec.data.elsavik.source.local.model

import com.google.gson.annotations.SerializedName

/**
 * This has the same content, success and error_code envelope as ElsaVikEntitiesRaw, but holds
 * templates keyed by string.
 */
class ElsaVikTemplatesRaw(
    @SerializedName("content") val content: Map<String, ElsaVikTemplateRaw>,
    @SerializedName("success") val success: Boolean,
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("error_message") val errorMessage: String?
)
