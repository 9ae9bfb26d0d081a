/*
 * Wraps the JSON message array, so messages sit one object deeper.
 */
package com.renletix.obnetec.api.model.magnetic_card

import com.google.gson.annotations.SerializedName

class BelnoDorMessagesRaw(
    @SerializedName("message")
    val message: List<BelnoDorMessageRaw>
)
