/*
 * Gson model for a preferences response: a header carrying transaction and correlation ids, the
 * entity id, and its preferred time windows.
 */
package com.renletix.obnetec.api.model.switch_it

import com.google.gson.annotations.SerializedName

class BelvoLorPreferencesResponseRaw(
    @SerializedName("header")
    val header: HeaderRaw,
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("preferred_times")
    val preferredTimes: List<PreferredTime>,
) {
    /**
     * Maps the mac_-prefixed JSON keys to the shorter property names transactionId and
     * correlationId.
     */
    data class HeaderRaw(
        @SerializedName("mac_transaction_id")
        val transactionId: String,
        @SerializedName("mac_correlation_id")
        val correlationId: String
    )
}
