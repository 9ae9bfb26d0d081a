/*
 * Describes the Gson-mapped shape of a member eligibility response: a top-level "members" object
 * wraps a "member" array, and each entry carries member identifiers, relationship, existing
 * insurance and eligibility status, plus optional payer details.
 */
package com.renletix.obnetec.api.model.insurance

import com.google.gson.annotations.SerializedName

data class MembersInsurancesEligibilityRaw(
    @SerializedName("members")
    val membersInsurancesList: MembersInsurancesListRaw?

) {
    data class MembersInsurancesListRaw(
        @SerializedName("member")
        val membersInsurancesList: List<MemberInsuranceRaw>?
    ) {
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
