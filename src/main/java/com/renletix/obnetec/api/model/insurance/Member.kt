/*
 * Gson-mapped member whose fields all default to null, giving a no-arg constructor so omitted JSON
 * keys stay null.
 */
package com.renletix.obnetec.api.model.insurance

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("member_id_code")
    var memberIdCode: String? = null,
    @SerializedName("member_id")
    var memberId: String? = null,
    @SerializedName("treatment_status")
    var treatmentStatus : String? = null
)
