/*
 * Pairs a screen type with optional button text, defaulting to empty.
 */
package com.renletix.obnetec.api.model.galsalin

data class GalsalinScreenWithBottomButton(
    val buttonText: String? = "",
    val type: String
)
