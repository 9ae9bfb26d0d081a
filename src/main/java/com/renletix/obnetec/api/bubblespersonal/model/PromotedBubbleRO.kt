/*
 * Holds the single promoted bubble, with the same id, name, image and optional log_id fields as a
 * bottom bubble.
 */
package com.renletix.obnetec.api.bubblespersonal.model

import com.google.gson.annotations.SerializedName

data class PromotedBubbleRO(
    @SerializedName("id") val bubbleId: String,
    @SerializedName("name") val bubbleName: String,
    @SerializedName("image") val bubbleImage: String,
    @SerializedName("log_id") val bubbleLogId: String?
)
