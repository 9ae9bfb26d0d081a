/*
 * Gson fills this from a JSON object of practitioner, CPT service and supplier fields.
 */
package com.renletix.obnetec.api.model.refundrequest

import com.google.gson.annotations.SerializedName

/**
 * Each field is a nullable String, so an absent or null key just leaves that field null, and
 * callers must check each one before use.
 */
data class MiteFenConsultantRaw(
    @SerializedName("practitioner_id")
    val practitionerId: String?,
    @SerializedName("practitioner_name")
    val practitionerName: String?,
    @SerializedName("cpt_code")
    val cptCode: String?,
    @SerializedName("cpt_service_number")
    val cptServiceNumber: String?,
    @SerializedName("cpt_service_characteristic")
    val cptServiceCharacteristic: String?,
    @SerializedName("cpt_description")
    val cptDescription: String?,
    @SerializedName("supplier_type")
    val supplierType: String?,
    @SerializedName("supplier_id")
    val supplierId: String?
)
