/*
 * Carries one free-text description for a technical log entry.
 */
package com.renletix.obnetec.flutter.channels.core.handlers.log.model

data class TechLogRequest(
    val description: String
)
