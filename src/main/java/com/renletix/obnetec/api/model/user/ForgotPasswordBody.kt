/*
 * Gson request body for a forgot-password call; with Gson's default settings a null sessionId is
 * left out of the JSON.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

data class ForgotPasswordBody(
  @SerializedName("birthdate") val birthdate: String,
  @SerializedName("email") val email: String,
  @SerializedName("is_kosher") val isKosherApplication: Boolean,
  @SerializedName("session_id") val sessionId: String?
)
