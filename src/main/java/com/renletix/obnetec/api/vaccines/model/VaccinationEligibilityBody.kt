/*
 * Wraps a non-null list of Member values under the JSON key members.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class VaccinationEligibilityBody(
    @SerializedName("members")
    val members: List<Member>
)
