package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the snake_case keys named in SerializedName, so renaming these properties leaves the
 * request JSON unchanged.
 */
data class MarkReadApprovalAsReadBodyObject(
    @SerializedName("member_id_code") val authenticatedMemberIdCode: Int,
    @SerializedName("member_id") val authenticatedMemberId: Int,
    @SerializedName("read_approval_user_id_code") val readApprovalUserIdCode: Int,
    @SerializedName("read_approval_user_id") val readApprovalUserId: Int
)
