/*
 * Models one bubble from JSON, with the same fields as a bottom bubble plus an icon, where log_id
 * may be absent.
 */
package com.renletix.obnetec.api.bubblespersonal.model

import com.google.gson.annotations.SerializedName

data class BubbleRO(
    @SerializedName("id") val bubbleId: String,
    @SerializedName("name") val bubbleName: String,
    @SerializedName("image") val bubbleImage: String,
    @SerializedName("icon") val bubbleIcon: String,
    @SerializedName("log_id") val bubbleLogId: String?
)
