/*
 * Holds a clinic's street, house number and city as Gson reads them from JSON keys.
 */
package com.renletix.obnetec.api.evrono.model

import com.google.gson.annotations.SerializedName

data class ClinicAddressRaw(
        @SerializedName("street") val street: String?,
        @SerializedName("house_number") val houseNumber: String?,
        @SerializedName("city") val city: String?
)
