/*
 * Gson maps the snake_case JSON keys retrieval_type and service_providers onto these two camelCase
 * properties.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class ProviderDetailsParams(
    @SerializedName("retrieval_type")
    val retrievalType: String = "",
    @SerializedName("service_providers")
    val serviceProviders: ProvidersRaw?
)
