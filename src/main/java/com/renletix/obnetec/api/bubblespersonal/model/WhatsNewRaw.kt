/*
 * Pairs a what's-new id with its list of screens.
 */
package com.renletix.obnetec.api.bubblespersonal.model

data class WhatsNewRaw(
    val id: String,
    val screens: List<WhatsNewScreenRaw>
)
