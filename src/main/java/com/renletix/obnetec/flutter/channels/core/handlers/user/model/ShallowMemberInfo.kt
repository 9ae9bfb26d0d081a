package com.renletix.obnetec.flutter.channels.core.handlers.user.model

import com.google.gson.annotations.SerializedName

/**
 * The few member fields the Flutter side asks for, sent to it as JSON. The SerializedName
 * strings are the JSON keys, as in MemberInfo.
 */
data class ShallowMemberInfo(
        @SerializedName("id") val id: Int,
        @SerializedName("idCode") val idCode: Int,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("gender") val gender: Int,
        @SerializedName("age") val age: Int,
        @SerializedName("colorHex") val colorHex: String
)
