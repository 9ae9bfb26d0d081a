/*
 * Gson model of one member's record: birth date, member id and code, and the member's visits
 * parsed as Visit objects.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class TutorialsItem(
    @SerializedName("birth_date")
    val birthDate: String,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("member_id_code")
    val memberIdCode: String,
    @SerializedName("visits")
    val visits: List<Visit>
)
