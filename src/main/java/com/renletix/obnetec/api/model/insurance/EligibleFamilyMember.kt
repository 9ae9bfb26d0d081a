/*
 * Gson-mapped family member; Gson can still set these non-null fields to null if the JSON omits
 * them.
 */
package com.renletix.obnetec.api.model.insurance

import com.google.gson.annotations.SerializedName

data class EligibleFamilyMember(
    @SerializedName("member_id_code") val memberIdCode: String,
    @SerializedName("member_id") val memberId: String,
    @SerializedName("relationship") val relationship: String
)
