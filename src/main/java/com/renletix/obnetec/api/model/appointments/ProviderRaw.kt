/*
 * Wraps the top-level "providers" object; parsing goes from here to Providers, then to each
 * ProviderItem.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class ProviderRaw(
    @SerializedName("providers")
    val providers: Providers
)
