/*
 * Gson maps one diagnosis from PascalCase JSON keys to its name, number and referral ID strings.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class Diagnose(
    @SerializedName("DiagnosisName") val diagnosisName: String,
    @SerializedName("DiagnosisNumber") val diagnosisNumber: String,
    @SerializedName("ReferralID") val referralID: String
)
