package com.renletix.obnetec.flutter.channels.core.handlers.session.model

import com.google.gson.annotations.SerializedName

/**
 * The session as the Flutter side asks for it, sent to it as JSON: whether it is active, its
 * cookies, how strongly the user signed in, and the signed-in member. The SerializedName strings
 * are the JSON keys.
 */
data class SessionResponse(
        @SerializedName("state") val state: Int,
        @SerializedName("cookies") val cookies: Cookies?,
        @SerializedName("authLevel") val authLevel: Int,
        @SerializedName("user") val user: User?
) {
    enum class State(val value: Int) {
        INACTIVE(0),
        ACTIVE(1)
    }

    enum class AuthLevel(val value: Int) {
        NONE(0),
        WEAK(1),
        STRONG(2),
        OTP(3)
    }

    /** The session cookie header. */
    data class Cookies(@SerializedName("value") val value: String?)

    data class User(
            @SerializedName("id") val id: Int,
            @SerializedName("idCode") val idCode: Int,
            @SerializedName("firstName") val firstName: String?,
            @SerializedName("lastName") val lastName: String?,
            @SerializedName("type") val type: Int
    ) {
        enum class Type(val value: Int) {
            MEMBER(1)
        }
    }
}
