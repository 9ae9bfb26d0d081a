/*
 * Gson model of one returned message, with PascalCase JSON keys; IsBold is mapped as a String
 * rather than a Boolean.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

class ReturnMessage(
    @SerializedName("Category")
    val category: String,
    @SerializedName("MessageID")
    val messageID: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("IsBold")
    val isBold: String)
