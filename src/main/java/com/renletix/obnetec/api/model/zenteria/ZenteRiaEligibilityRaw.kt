/*
 * Gson model for an eligibility reply that carries parent and infant codes, two boolean flags and
 * a list of named values, each with its own messages. Each nested class mirrors one JSON object
 * level, so a single message is reached through
 * valuesRaw.valuesListRaw[i].messagesRaw.messagesListRaw[j].
 */
package com.renletix.obnetec.api.model.zenteria

import com.google.gson.annotations.SerializedName

data class ZenteRiaEligibilityRaw(

    @SerializedName("parent_id_code")
    val parentIdCode: String,                   // The parent ID code

    @SerializedName("parent_id")
    val parentId: String,                       // The parent's ID

    @SerializedName("shaban_type_infant")
    val shabanTypeInfant: String,               // The infant Shaban type

    @SerializedName("shaban_type_parent")
    val shabanTypeParent: String,               // The parent Shaban type

    @SerializedName("is_keren_obnetec")
    val isKerenObnetec: Boolean,

    @SerializedName("is_ltc")
    val isLtc: Boolean,

    @SerializedName("values")
    val valuesRaw : ValuesRaw

    ) {

    data class ValuesRaw (

        @SerializedName("value")
        val valuesListRaw: List<ValueItemRaw>

    )

    /**
     * One named field with its string value and the messages attached to that field.
     */
    data class ValueItemRaw (

        @SerializedName("field_value")
        val fieldValue: String,

        @SerializedName("field_name")
        val fieldName: String,

        @SerializedName("messages")
        val messagesRaw: MessagesRaw

    )

    data class MessagesRaw (

        @SerializedName("message")
        val messagesListRaw: List<MessageItemRaw>

    )

    /**
     * A single message, made of a numeric id and its text.
     */
    data class MessageItemRaw (

        @SerializedName("id")
        val id: Int,

        @SerializedName("text")
        val text: String

    )
}
