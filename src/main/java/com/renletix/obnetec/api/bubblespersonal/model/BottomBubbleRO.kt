/*
 * Holds one bottom bubble read from JSON: an id, a name, an image and an optional log_id.
 */
package com.renletix.obnetec.api.bubblespersonal.model

import com.google.gson.annotations.SerializedName

data class BottomBubbleRO(
    @SerializedName("id") val bubbleId: String,
    @SerializedName("name") val bubbleName: String,
    @SerializedName("image") val bubbleImage: String,
    @SerializedName("log_id") val bubbleLogId: String?
)
