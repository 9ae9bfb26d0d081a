/*
 * Gson request body carrying a practitioner id, reference date, action type and alternative
 * treatments.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults of 0 and 6 apply only when the object is built in Kotlin; both properties are var,
 * so callers can reassign them before sending.
 */
data class PreferredProvidersBody(
    @SerializedName("practitioner_id")
    var practitionerId: Int = 0,
    @SerializedName("reference_date")
    val referenceDate: String,
    @SerializedName("action_type")
    var actionType: Int = 6,
    @SerializedName("alternative_treatments")
    val alternativeTreatments: List<String>
)
