/*
 * Gson target for one message object: a code, a type and text, where only message may be null.
 */
package com.renletix.obnetec.api.model.datos

import com.google.gson.annotations.SerializedName

class DatosEligibilityMessagesRaw(
        @SerializedName("code")
        var code: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("message")
        var message: String?)
