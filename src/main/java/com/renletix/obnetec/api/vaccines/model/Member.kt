/*
 * Pairs member identifiers with a reference date, optional check type and vaccine code for Gson.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class Member(
        @SerializedName("member_id")
        val memberId: Int,
        @SerializedName("member_id_code")
        val memberIdCode: String,
        @SerializedName("reference_date")
        val referenceDate: String,
        @SerializedName("type_of_check")
        val typeOfCheck: String?,
        @SerializedName("vaccine_code")
        val vaccineCode: String
)
