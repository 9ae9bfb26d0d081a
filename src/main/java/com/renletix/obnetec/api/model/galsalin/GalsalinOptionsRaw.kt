/*
 * Gson-parsed options: the Opt array becomes a list of buttons, each with a code and text that are
 * null when missing.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class GalsalinOptionsRaw(
        @SerializedName("Opt")
        val buttonList: ArrayList<GalsalinButtonRaw>?) {


    data class GalsalinButtonRaw(
            @SerializedName("Code")
            val buttonCode: String?,
            @SerializedName("Description")
            val buttonText: String?
    )
}
