package com.renletix.obnetec.api.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Mobility accessory types raw
 */
class ValtaTroTypesRaw(
    @SerializedName("Items")
    val items: List<ValtaTroTypeItemRaw>?
)
