/*
 * One warning from a reply: nullable description text and its code.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class SpecificWarningRaw(
    @SerializedName("description")
    val description: String?,
    @SerializedName("code")
    val code: String?
)
