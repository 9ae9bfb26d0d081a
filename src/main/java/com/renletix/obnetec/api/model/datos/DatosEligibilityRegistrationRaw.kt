/*
 * One registration entry read by Gson, which maps the snake_case JSON keys onto camelCase
 * properties; the last registration date stays a raw string.
 */
package com.renletix.obnetec.api.model.datos

import com.google.gson.annotations.SerializedName

class DatosEligibilityRegistrationRaw(
        @SerializedName("registration_code")
        val registrationCode: String,
        @SerializedName("registration_name")
        val registrationName: String,
        @SerializedName("last_registration_date")
        val lastRegistrationDate: String
)
