/*
 * Gson maps the reply's "messages" JSON key here; it may be null.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class VideoCallUpdateStatusResponseRaw(
    @SerializedName("messages") val messages: Messages?
)
