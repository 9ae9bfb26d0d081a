package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

/**
 * scpecializations is nullable and defaults to null, so an absent key leaves it null.
 */
data class Scpecializations(
    @SerializedName("concatinated")
    val concatinated: String = "",
    @SerializedName("scpecializations")
    val scpecializations: List<String>? = null

)
