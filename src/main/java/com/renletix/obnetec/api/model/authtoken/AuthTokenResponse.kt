/*
 * Gson-mapped token response; the nullable serverTime stays null when the JSON omits it.
 */
package com.renletix.obnetec.api.model.authtoken

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AuthTokenResponse(
    @SerializedName("authToken")
    val authToken: String,
    @SerializedName("serverTime")
    val serverTime: Date?
)
