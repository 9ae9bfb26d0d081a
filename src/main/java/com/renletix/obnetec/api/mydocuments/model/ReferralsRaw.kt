/*
 * Top-level envelope: callers unwrap referrals, then referral, both nullable, to reach the list.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class ReferralsRaw(
    @SerializedName("referrals")
    val referrals: Referrals?
)
