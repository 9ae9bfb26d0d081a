/*
 * Pairs a nullable status and method with a required Payload and destination string.
 */
package com.renletix.obnetec.api.authentication.strong.model

data class AuthResponseRaw(
    val status: String?,
    val method: String?,
    val payload: Payload,
    val destination: String
)
