package com.renletix.obnetec.api.model.switch_it

import com.google.gson.annotations.SerializedName

/**
 * Carries the same fields as BelvoLorRegBody, minus entity_id.
 */
class BelvoLorUpdateRegBody(
    @SerializedName("device_push_id")
    val devicePushId: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("preferred_times")
    val preferredTimes: List<PreferredTime>
)
