/*
 * Gson model for one what's-new screen, covering the image, texts, button and deep link; every
 * field is nullable, so absent JSON keys leave null.
 */
package com.renletix.obnetec.api.bubblespersonal.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated title and text match JSON keys of the same name, while the image_file key fills
 * fileName.
 */
data class WhatsNewScreenRaw(
        @SerializedName("screen_title") val screenTitle: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("image_file") val fileName: String?,
        val title: String?,
        val text: String?,
        @SerializedName("button_action_type") val buttonActionType: Int?,
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("screen_deeplink") val screenDeepLink: String?
)
