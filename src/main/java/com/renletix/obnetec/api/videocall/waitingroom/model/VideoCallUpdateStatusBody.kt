/*
 * Status update payload pairing a status with a timestamp string, where the timestamp serializes
 * under the key timesatamp exactly as written.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class VideoCallUpdateStatusBody(
    @SerializedName("status")
    val status: String,
    @SerializedName("timesatamp")
    val timeStamp: String
)
