/*
 * Gson model of nested JSON, where a root "members" object holds a "member" array of per-member
 * insurance records.
 */
package com.renletix.obnetec.api.model.mymaccabi

import com.google.gson.annotations.SerializedName

/**
 * Both wrapper levels are nullable, so callers must null-check twice before reaching the record
 * list.
 */
data class MembersInsurancesEligibilityRaw(
    @SerializedName("members")
    val membersInsurancesList: MembersInsurancesListRaw?
) {

    data class MembersInsurancesListRaw(
        @SerializedName("member")
        val membersInsurancesList: List<MemberInsuranceRaw>?
    ) {

        /**
         * Only the payer fields are nullable, and payer_id_code alone is numeric; the other fields
         * are declared non-null strings.
         */
        data class MemberInsuranceRaw(
            @SerializedName("member_id_code")
            val memberIdCode: String,
            @SerializedName("member_id")
            val memberId: String,
            @SerializedName("relationship")
            val relationship: String,
            @SerializedName("existing_insurance")
            val existingInsurance: String,
            @SerializedName("eligibility_status")
            val eligibilityStatus: String,
            @SerializedName("payer_id_code")
            val payerIdCode: Int?,
            @SerializedName("payer_id")
            val payerId: String?
        )
    }
}
