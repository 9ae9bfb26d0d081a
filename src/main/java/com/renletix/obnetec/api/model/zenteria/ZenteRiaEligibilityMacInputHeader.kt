/*
 * Both the JSON key and the default value contain literal double-quote characters.
 */
package com.renletix.obnetec.api.model.zenteria

import com.google.gson.annotations.SerializedName

data class ZenteRiaEligibilityMacInputHeader(
    @SerializedName("\"request_form\"")
    val requestForm: String = "\"M\""
)
