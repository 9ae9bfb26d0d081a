/*
 * Holds one unread doctor-request record as Gson maps it from JSON, using the snake_case keys
 * named in each SerializedName annotation.
 */
package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null instead of
 * failing to parse. Callers must check the ids and isRead before using them.
 */
data class UnreadRequestsRawItem (
        @SerializedName("category_id")
        val categoryId: String?,

        @SerializedName("doc_type_id")
        val docTypeId: Int?,

        @SerializedName("doctor_name")
        val doctorName: String?,

        @SerializedName("is_read")
        val isRead: Boolean?,

        @SerializedName("member_id")
        val memberId: String?,

        @SerializedName("member_id_code")
        val memberIdCode: Int?,

        @SerializedName("read_approval_date")
        val readApprovalDate: String?,

        @SerializedName("read_approval_require")
        val readApprovalRequire: Int?,

        @SerializedName("request_id")
        val requestId: String?
)
