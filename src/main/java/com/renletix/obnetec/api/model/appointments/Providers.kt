/*
 * Holds the provider list, which is null when its JSON key is missing or null.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class Providers(
    @SerializedName("provider")
    val provider: List<ProviderItem>?
)
