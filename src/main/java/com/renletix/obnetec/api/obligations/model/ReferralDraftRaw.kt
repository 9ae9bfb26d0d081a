package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

/**
 * The referral a member saved as a draft in a request group. description is null when the
 * response omits the key.
 */
data class ReferralDraftRaw(
    @SerializedName("description")
    val description: String?
)
