/*
 * Gson response for the next dialog step: step details from DialogWsXML plus an optional
 * appointment_id.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class NextDialogStepResponseRaw(
    @SerializedName("DialogWsXML")
    val stepDetails: StepDetailsRaw?,
    @SerializedName("appointment_id")
    val appointmentId: String?
)
