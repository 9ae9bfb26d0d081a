/*
 * Describes one medical form document as Gson decodes it from JSON: its dates, status, delivery
 * state, validity window and PDF link.
 */
package com.renletix.obnetec.api.model.doctorrequestl

import com.google.gson.annotations.SerializedName

/**
 * Only isExpired and deliveryDate are declared nullable. Gson ignores Kotlin's non-null types, so
 * missing String keys still arrive as null.
 */
data class MedicalFormsDetailsRaw(
    @SerializedName("creation_date")
    val creationDate: String,

    @SerializedName("update_date")
    val updateDate: String,

    @SerializedName("is_expired")
    val isExpired: Boolean?,

    @SerializedName("document_status_id")
    val documentStatusId: Int,

    @SerializedName("document_id")
    val documentId: Int,

    @SerializedName("is_delivered")
    val isDelivered: Boolean,

    @SerializedName("delivery_date")
    val deliveryDate: String?,

    @SerializedName("doc_form_id")
    val docFormId: Int,

    @SerializedName("link_pdf")
    val linkPdf: String,

    @SerializedName("valid_until")
    val validUntil: String,

    @SerializedName("valid_from")
    val validFrom: String,

    @SerializedName("presc_id")
    val prescriptionId: String,

    @SerializedName("form_type")
    val formType: Int
)
