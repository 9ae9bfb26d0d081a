package com.renletix.obnetec.api.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Wellness raw
 */
class WellnessRaw(
    @SerializedName("Link")
    val link: String?,
    @SerializedName("LinkText")
    val linkText: String?,
    @SerializedName("Items")
    val items: List<WellnessItemRaw>?
)
