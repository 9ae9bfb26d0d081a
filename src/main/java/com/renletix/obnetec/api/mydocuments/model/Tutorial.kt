/*
 * Binds one tutorial record from JSON, mapping snake_case keys such as display_text and type_id to
 * properties.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

/**
 * typeId is a nullable Int, so a missing or null type_id gives null rather than zero.
 */
data class Tutorial(
    @SerializedName("classification_type")
    val classificationType: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("display_text")
    val displayText: String?,
    @SerializedName("language")
    val language: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("type_id")
    val typeId: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("version")
    val version: String
)
