/*
 * Describes the JSON response that Gson maps into: member and infant identifiers at the top level,
 * then a "statuses" object whose "status" array holds named values, each with a "messages" object
 * wrapping a "message" array of numbered texts.
 */
package com.renletix.obnetec.api.model.zenteria

import com.google.gson.annotations.SerializedName

data class ZenteRiaRaw(
        @SerializedName("member_id")
        val memberId: String,
        @SerializedName("member_id_code")
        val memberIdCode: String,
        @SerializedName("infant_id_code")
        val infantIdCode: String,
        @SerializedName("infant_id")
        val infantId: String,
        @SerializedName("statuses")
        val statusesRaw: StatusesRaw) {

    /**
     * Mirrors an extra JSON object level, so the status array is reached as
     * statusesRaw.statusesListRaw.
     */
    data class StatusesRaw(
            @SerializedName("status")
            val statusesListRaw: List<StatusItemRaw>)

    data class StatusItemRaw(
            @SerializedName("name")
            val name: String,
            @SerializedName("value")
            val value: String,
            @SerializedName("messages")
            val messagesRaw: MessagesRaw)

    data class MessagesRaw(
            @SerializedName("message")
            val messagesListRaw: List<MessageItemRaw>)

    data class MessageItemRaw(
            @SerializedName("id")
            val id: Int,
            @SerializedName("text")
            val text: String)
}
