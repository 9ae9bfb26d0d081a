/*
 * Gson model whose SerializedName annotations map the capitalised JSON keys DanaInfo, Port, SSL
 * and SSO onto camel-case properties.
 */
package com.renletix.obnetec.api.authentication.strong.model

import com.google.gson.annotations.SerializedName

data class FollowUpRaw(
    @SerializedName("DanaInfo")
    val danaInfo: String,
    @SerializedName("Port")
    val port: Int,
    @SerializedName("SSL")
    val ssl: Boolean,
    @SerializedName("SSO")
    val sso: String
)
