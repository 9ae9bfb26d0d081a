package com.renletix.obnetec.api.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Mobility accessory type item raw
 */
class ValtaTroTypeItemRaw(
    @SerializedName("TypeId")
    val typeId: Int?,
    @SerializedName("TypeDescription")
    val typeDescription: String?,
    @SerializedName("IsVisible")
    val isVisible: Boolean?
)
