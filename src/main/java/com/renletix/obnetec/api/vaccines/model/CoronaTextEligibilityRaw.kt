/*
 * Gson fills eligibilityInd from JSON eligibility_ind; absent values stay null.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class CoronaTextEligibilityRaw(
        @SerializedName("eligibility_ind") val eligibilityInd: Int?
)
