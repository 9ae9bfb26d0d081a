/*
 * Gson request body that registers an entity with its preferred time windows; the push id and
 * platform may be sent as null.
 */
package com.renletix.obnetec.api.model.switch_it

import com.google.gson.annotations.SerializedName

class BelvoLorRegBody(
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("device_push_id")
    val devicePushId: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("preferred_times")
    val preferredTimes: List<PreferredTime>
)
