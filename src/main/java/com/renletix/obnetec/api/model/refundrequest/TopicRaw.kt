package com.renletix.obnetec.api.model.refundrequest

import com.google.gson.annotations.SerializedName

/**
 * One refund topic of TopicApi: the same fields as its subjects, and the subjects themselves.
 */
data class TopicRaw(
    @SerializedName("code")
    val code: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sorting")
    val sorting: Int,
    @SerializedName("required_document")
    val requiredDocument: String,
    @SerializedName("eligibility_link")
    val eligibilityLink: String,
    @SerializedName("is_display_minor_disclaimer")
    val isDisplayMinorDisclaimer: Boolean,
    @SerializedName("crm_code")
    val crmCode: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("subjects")
    val subjects: List<SubjectRaw>?,
)
