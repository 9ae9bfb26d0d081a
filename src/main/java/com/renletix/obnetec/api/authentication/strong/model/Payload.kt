/*
 * Gson model that maps the JSON keys SAMLResponse and RelayState onto two non-null string
 * properties.
 */
package com.renletix.obnetec.api.authentication.strong.model

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("SAMLResponse")
    val samlResponse: String,
    @SerializedName("RelayState")
    val relayState: String
)
