/*
 * Gson model of a response nested as members.member, each entry adding a card cost and an issue
 * status to the member id code and id.
 */
package com.renletix.obnetec.api.model.ordermagneticcard

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderBelnoDorResponseRaw(
        val members: MembersRaw
) {
    data class MembersRaw(
            @SerializedName("member")
            val membersList: ArrayList<MemberRaw>
    ) {
        /**
         * issueStatus stays a raw string, unmapped here.
         */
        data class MemberRaw(
                @SerializedName("member_id_code")
                val memberIdCode: Int,
                @SerializedName("member_id")
                val memberId: String,
                @SerializedName("card_cost")
                val cardCost: Int,
                @SerializedName("issue_status")
                val issueStatus: String
        )
    }
}
