package com.renletix.obnetec.flutter.channels.core.handlers.user.model

import com.google.gson.annotations.SerializedName

/**
 * The member the Flutter side asks about, read from the call's JSON arguments: the member's id
 * number and id code. The SerializedName strings are the JSON keys, as in MemberInfo.
 */
data class MemberInfoRequest(
        @SerializedName("id") val id: Int,
        @SerializedName("idCode") val idCode: Int
)
