/*
 * Chat availability response: an active flag plus the next activity time, kept as an unparsed
 * string.
 */
package com.renletix.obnetec.api.doctorrequestchat.model

import com.google.gson.annotations.SerializedName

data class ChatAvailabilityRaw(
        @SerializedName("is_mac_chat_active") val isActive: Boolean?,
        @SerializedName("next_activity_time") val nextActivityTime: String?
)
