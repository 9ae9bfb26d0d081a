/*
 * Gson model of one contact entry: a code, a string value, a description and contact details. Each
 * field has a default, so the data class can be built with no arguments.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class ContactRawItem(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("string")
    val string: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("contact_details")
    val contactDetails: String = ""
)
