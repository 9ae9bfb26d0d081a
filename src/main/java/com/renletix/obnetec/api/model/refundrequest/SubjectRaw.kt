/*
 * Parsed JSON record of a refund request subject with its codes, name, sort order, required
 * document, link and flags.
 */
package com.renletix.obnetec.api.model.refundrequest

import com.google.gson.annotations.SerializedName

/**
 * The field types are non-null, but Gson can still leave a field null when its key is missing.
 */
data class SubjectRaw(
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
)
