/*
 * Gson-mapped pair of push type and push token strings, serialized under the keys push_type and
 * push_token.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class VideoCallUpdateStatusMacInputHeader(
    @SerializedName("push_type")
    val pushType: String,
    @SerializedName("push_token")
    val pushToken: String
)
