/*
 * Pairs one named field with its string value and the messages attached to that field.
 */
package com.renletix.obnetec.api.model.magnetic_card

import com.google.gson.annotations.SerializedName

class BelnoDorValueRaw(
    @SerializedName("field_name")
    val fieldName: String,
    @SerializedName("field_value")
    val fieldValue: String,
    @SerializedName("messages")
    val messages: BelnoDorMessagesRaw
)
