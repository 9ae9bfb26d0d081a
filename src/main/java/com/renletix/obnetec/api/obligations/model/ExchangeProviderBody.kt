/*
 * Request body that names a service provider code and a treatment date; the code is a var, so it
 * can be reassigned after construction.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

class ExchangeProviderBody(
        @SerializedName("service_provider_code")
        var service_provider_code : Int?,
        @SerializedName("treatment_date")
        val treatment_date : String?)
