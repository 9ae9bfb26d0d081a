/*
 * Gson request body for the next dialog step; the user's reply is sent under the key response.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class NextDialogStepRequestBody(
    @SerializedName("session_id")
    val sessionId: String?,
    val authentication: String?,
    @SerializedName("response")
    val currentStepUserResponse: String?
)
