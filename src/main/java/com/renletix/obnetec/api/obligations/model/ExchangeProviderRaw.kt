/*
 * Gson response model with an optional new obligation number and an optional Messages object.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

class ExchangeProviderRaw(
    @SerializedName("obligation_number_new")
    val obligationNumberNew: Int?,
    @SerializedName("messages")
    val messages: Messages?)
