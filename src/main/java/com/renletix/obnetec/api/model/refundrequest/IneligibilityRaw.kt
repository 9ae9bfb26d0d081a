/*
 * Parsed refund eligibility reply with an eligibility flag, a request number, a letter type and a
 * nullable list of DenyReasonRaw entries.
 */
package com.renletix.obnetec.api.model.refundrequest

import com.google.gson.annotations.SerializedName

data class IneligibilityRaw(
    @SerializedName("eligible_for_refund")
    val eligibleForRefund: Boolean,
    @SerializedName("request_number")
    val requestNumber: Int,
    @SerializedName("letter_type")
    val letterType: Int,
    @SerializedName("deny_reasons")
    val denyReasons: List<DenyReasonRaw>?
)
