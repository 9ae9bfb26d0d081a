/*
 * Request body that identifies a patient; Gson serializes the identity code, identity value and
 * country code under snake_case keys.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

class PatientIdentificationBody (@SerializedName("identity_code") val identityCode : String, @SerializedName("identity_value")val identityValue: String, @SerializedName("country_code")val countryCode : String
)
