/*
 * Request header whose JSON keys contain literal quotes; @JvmOverloads lets Java callers pass only
 * userCode.
 */
package com.renletix.obnetec.api.model.zenteria

import com.google.gson.annotations.SerializedName

data class ZenteRiaMacInputHeader @JvmOverloads constructor(
    @SerializedName("\"request_form\"")
    val requestForm: String = "\"M\"",
    @SerializedName("\"user_code\"")
    val userCode: String
)
