/*
 * Gson-mapped pair of a variable key and its description.
 */
package com.renletix.obnetec.data.elsavik.source.local.model

import com.google.gson.annotations.SerializedName

class ElsaVikEntityVariablesRaw(
    @SerializedName("key") val key: String,
    @SerializedName("description") val description: String
)
