/*
 * Groups the whole bubbles response: upper, promoted, bottom and additional bubbles, plus optional
 * what's-new content and messages.
 */
package com.renletix.obnetec.api.bubblespersonal.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each snake_case JSON key onto its camelCase property.
 */
data class BubblesData(
    @SerializedName("upper_bubbles") val upperBubbles: List<BubbleRO>,
    @SerializedName("promoted_bubble") val promotedBubble: PromotedBubbleRO?,
    @SerializedName("bottom_bubbles") val bottomBubbles: List<BottomBubbleRO>,
    @SerializedName("additional_bubbles") val additionalBubbles: List<BubbleRO>,
    @SerializedName("whats_new") val whatsNew: WhatsNewRaw?,
    @SerializedName("messages") val messages: List<Messages>? = null
)
