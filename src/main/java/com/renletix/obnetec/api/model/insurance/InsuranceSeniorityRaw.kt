/*
 * Gson-mapped membership status, end date and insurance groups; the group list may be null when
 * absent.
 */
package com.renletix.obnetec.api.model.insurance

import com.google.gson.annotations.SerializedName

data class InsuranceSeniorityRaw(
    @SerializedName("membership_status") val membershipStatus: Int,
    @SerializedName("membership_end_date") val membershipEndDate: String,
    @SerializedName("insurance_groups") val insuranceGroups: List<InsuranceGroupRaw>?
)
