/*
 * Carries approval details parsed by Gson from JSON under the approval_* keys.
 */
package com.renletix.obnetec.api.model.doctorrequestl

import com.google.gson.annotations.SerializedName

/**
 * Gson does not apply Kotlin null checks, so approvalType reads 0 if its key is absent.
 */
data class ApprovalRequestDetailsRaw(

    @SerializedName("approval_type_id")
    val approvalType: Int,

    @SerializedName("approval_required_from")
    val approvalRequiredFrom: String?,

    @SerializedName("approval_required_to")
    val approvalRequiredTo: String?,

    @SerializedName("approval_additional_text")
    val approvalAdditionalText: String?

)
