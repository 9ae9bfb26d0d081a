/*
 * Gson wrapper that reads the "specific_visits_instructions" object into a nullable
 * SpecificVisitsInstructionsRaw.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class InstructionsForVisitTypesRaw(
    @SerializedName("specific_visits_instructions") val visitInstructionsRaw: SpecificVisitsInstructionsRaw?
)
