/*
 * Holds an id and an optional map of string variables for logging.
 */
package com.renletix.obnetec.flutter.channels.core.handlers.log.model

data class LandeVexRequest(
    val id: String,
    val variables: Map<String, String>?
)
