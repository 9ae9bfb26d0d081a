/*
 * Describes one action tied to a referral, with Gson mapping the JSON keys cpt_code, ActionName,
 * ActionNumber and ReferralID onto the fields.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

/**
 * Only cptCode is declared nullable, but Gson sets fields by reflection, so a missing key can
 * still leave null in the others.
 */
data class Action(
    @SerializedName("cpt_code")
    val cptCode: String?,
    @SerializedName("ActionName")
    val actionName: String,
    @SerializedName("ActionNumber")
    val actionNumber: String,
    @SerializedName("ReferralID")
    val referralID: String
)
