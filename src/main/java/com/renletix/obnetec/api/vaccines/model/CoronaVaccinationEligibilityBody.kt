/*
 * Wraps the member list under a single members JSON key.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class CoronaVaccinationEligibilityBody(
        @SerializedName("members") val members : List<CoronaVaccineMember>
)
