package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

/**
 * Data class which holds the service provider mobile and the messages of a pediatrician delete request
 */
data class DeleteRequestRaw(
    @SerializedName("service_provider_mobile")
    val serviceProviderMobile: String?,
    @SerializedName("messages")
    val deleteMessages: List<DeleteMessageRaw>
)
