/*
 * Gson maps one lab test from PascalCase keys, with ReferralID using the same key as Diagnose.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class LabTest(
    @SerializedName("LabTestName") val labTestName: String,
    @SerializedName("LabTestNumber") val labTestNumber: String,
    @SerializedName("ReferralID") val referralID: String
)
