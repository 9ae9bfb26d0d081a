/*
 * One message from JSON: a numeric id paired with its text.
 */
package com.renletix.obnetec.api.model.magnetic_card

import com.google.gson.annotations.SerializedName

class BelnoDorMessageRaw(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String
)
