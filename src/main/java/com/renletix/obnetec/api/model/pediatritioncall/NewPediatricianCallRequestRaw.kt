/*
 * Gson-mapped reply to a new pediatrician call request: waiting position, request id, member video
 * login, an optional provider mobile number and an optional list of messages.
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class NewPediatricianCallRequestRaw(
        @SerializedName("waiting_number")
        val waitingNumber: Int,
        @SerializedName("request_id")
        val requestId: String,
        @SerializedName("member_video_login")
        val memberVideoLogin: String,
        @SerializedName("service_provider_mobile")
        val serviceProviderMobile: String?,
        @SerializedName("messages")
        val messages: List<MessagesRaw>?
) {
    /**
     * Each message keeps its code and type as plain strings, exactly as received.
     */
    data class MessagesRaw(
            @SerializedName("code")
            val code: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("message")
            val message: String
    )
}
