/*
 * Pairs a required system error code with its required message text.
 */
package com.renletix.obnetec.api.appointments.model

@Suppress("UNUSED")
internal data class SysMessage(
    val sysErrorCode: String,
    val esbMessage: String
)
