/*
 * Groups a non-null id, password and type string into one value.
 */
package com.renletix.obnetec.api.authentication.strong.model

data class AuthBody(
    val id: String,
    val password: String,
    val type: String
)
