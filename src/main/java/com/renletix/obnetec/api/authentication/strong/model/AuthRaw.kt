/*
 * Holds an optional status and message around a required jwt string.
 */
package com.renletix.obnetec.api.authentication.strong.model

data class AuthRaw(
    val status: String?,
    val jwt: String,
    val message: String?

)
