/*
 * Gson response that wraps the institutes list, which is null when the key is missing.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

data class PreferredProvidersRaw(
    @SerializedName("institutes")
    val institutes: List<Institute>?
)
