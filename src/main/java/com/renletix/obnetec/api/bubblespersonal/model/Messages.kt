/*
 * Holds one message read from JSON: icon, titles, body and bold text, a link, button labels and
 * service areas.
 */
package com.renletix.obnetec.api.bubblespersonal.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models this is not a data class, every field may be null, and only mainText can
 * be changed after construction.
 */
class Messages(
    @SerializedName("messageId") val messageId: String?,
    @SerializedName("icon") val icon : String?,
    @SerializedName("iconName") val iconName : String?,
    @SerializedName("mainTitle") val mainTitle: String?,
    @SerializedName("mainText") var mainText: String?,
    @SerializedName("boldText") val boldText: String?,
    @SerializedName("linkText") val linkText: String?,
    @SerializedName("linkURL") val linkURL: String?,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("cancelButtonText") val cancelButtonText: String?,
    @SerializedName("serviceAreas") val serviceAreas: List<String>?
)
