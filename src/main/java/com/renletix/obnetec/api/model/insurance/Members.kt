/*
 * Gson wrapper for the "member" array; the list stays null when that key is absent.
 */
package com.renletix.obnetec.api.model.insurance

import com.google.gson.annotations.SerializedName

data class Members(
    @SerializedName("member")
    var member : List<Member>? = null
)
