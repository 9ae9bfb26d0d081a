/*
 * Gson body nesting a member list under members.member, each entry carrying an id code, an id and
 * a numeric issue reason.
 */
package com.renletix.obnetec.api.model.ordermagneticcard

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderBelnoDorBodyObject(
        val members: Members
) {
    data class Members(
            @SerializedName("member")
            val members: ArrayList<Member>
    ) {
        /**
         * orderReasonCode travels under the JSON key issue_reason.
         */
        data class Member(
                @SerializedName("member_id_code")
                val memberIdCode: String,
                @SerializedName("member_id")
                val memberId: String,
                @SerializedName("issue_reason")
                val orderReasonCode: Int
        )
    }
}
