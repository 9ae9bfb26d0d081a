package com.renletix.obnetec.api.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Wellness item raw
 */
class WellnessItemRaw(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Icon")
    val icon: String?,
    @SerializedName("Body")
    val body: String?,
    @SerializedName("Link")
    val link: String?,
    @SerializedName("Log")
    val log: String?
)
