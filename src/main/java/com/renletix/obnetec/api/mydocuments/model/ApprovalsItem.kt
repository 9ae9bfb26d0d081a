/*
 * Describes one approval document as Gson reads it from snake_case JSON: identifiers, type and
 * classification codes, an optional date span, the practitioner and specialization, and an
 * optional PDF link.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

/**
 * Every date stays a raw string, so parsing and format checks fall to whoever reads it;
 * specializationCode is the only numeric field. Gson does not enforce the non-null types.
 */
data class ApprovalsItem(
    @SerializedName("approval_date") val approvalDate: String?,
    @SerializedName("approval_date_from") val approvalDateFrom: String?,
    @SerializedName("approval_date_to") val approvalDateTo: String?,
    @SerializedName("approval_fields") val approvalFields: String,
    @SerializedName("approval_id") val approvalId: String,
    @SerializedName("approval_type_code") val approvalTypeCode: String,
    @SerializedName("classification_type") val classificationType: String,
    @SerializedName("pdf_link") val pdfLink: String?,
    @SerializedName("practitioner_full_name") val practitionerFullName: String?,
    @SerializedName("practitioner_id") val practitionerId: String,
    @SerializedName("specialization_code") val specializationCode: Int?,
    @SerializedName("specialization_description") val specializationDescription: String?,
    @SerializedName("title_name") val titleName: String?
)
