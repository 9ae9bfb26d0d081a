/*
 * Wraps the referral list, which is null rather than empty when that key is absent.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class Referrals(
    @SerializedName("referral")
    val referral: List<Referral>?
)
