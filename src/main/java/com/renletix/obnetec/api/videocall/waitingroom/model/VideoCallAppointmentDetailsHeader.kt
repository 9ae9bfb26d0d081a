/*
 * Gson-mapped pair of member identifiers, serialized as member_id_code and member_id, both
 * declared as non-null strings.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class VideoCallAppointmentDetailsHeader(
    @SerializedName("member_id_code")
    val memberIdCode: String,
    @SerializedName("member_id")
    val memberId: String
)
