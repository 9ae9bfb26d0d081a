/*
 * A token response read by Gson with all three fields nullable; expires_in is kept as a string,
 * not a number.
 */
package com.renletix.obnetec.api.model.datos

import com.google.gson.annotations.SerializedName

class DatosTokenResponseRaw(
    @SerializedName("access_token")
    val access_token: String?,
    @SerializedName("expires_in")
    val expires_in: String?,
    @SerializedName("refresh_token")
    val refresh_token: String?
)
