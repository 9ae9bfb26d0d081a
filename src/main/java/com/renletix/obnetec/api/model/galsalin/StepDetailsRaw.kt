/*
 * Gson model holding a session id, messages, a result code and a nested dialog step.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

/**
 * errorCode is read from the JSON key Result.
 */
data class StepDetailsRaw(
        @SerializedName("Result")
        val errorCode: String?,
        @SerializedName("SESSION_ID")
        val sessionId: String?,
        @SerializedName("Message")
        val message: String?,
        @SerializedName("Error_Message")
        val errorMessage: String?,
        @SerializedName("Request")
        val dialogStep: GalsalinDialogStepRaw?
)
