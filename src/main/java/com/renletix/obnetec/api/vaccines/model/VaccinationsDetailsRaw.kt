/*
 * Maps one vaccination record from JSON through Gson, renaming snake_case keys to camelCase
 * properties and reading document_details as a nested DocumentDetailsRaw object. Every field is
 * nullable, so a key absent from the response leaves that property null instead of failing the
 * parse.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

/**
 * The is_remark, is_link_document and is_reminder flags are typed Int, not Boolean, so any check
 * on them is numeric. The key modul_id must keep that exact spelling to match the JSON.
 * ageOnVaccination is a Float, so an age such as 1.5 keeps its fraction.
 */
data class VaccinationsDetailsRaw(

    @SerializedName(value = "record_id")
    val recordId: Int?,

    @SerializedName(value = "virtual_key")
    val virtualKey: String?,

    @SerializedName(value = "vaccination_date")
    val vaccinationDate: String?,

    @SerializedName(value = "vaccine_name")
    val vaccineName: String?,

    @SerializedName(value = "vaccine_custom_name")
    val vaccineCustomName: String?,

    @SerializedName(value = "age_on_vaccination")
    val ageOnVaccination: Float?,

    @SerializedName(value = "vaccination_place")
    val vaccinationPlace: String?,

    @SerializedName(value = "vaccine_code")
    val vaccineCode: String?,

    @SerializedName(value = "vaccine_serial_code")
    val vaccineSerialCode: String?,

    @SerializedName(value = "operator_name")
    val operatorName: String?,

    @SerializedName(value = "source")
    val source: String?,

    @SerializedName(value = "modul_id")
    val moduleId: Int?,

    @SerializedName(value = "notes")
    val notes: String?,

    @SerializedName(value = "is_remark")
    val isRemark: Int?,

    @SerializedName(value = "remark")
    val remark: String?,

    @SerializedName(value = "is_link_document")
    val isLinkDocument: Int?,

    @SerializedName(value = "document_details")
    val documentDetails: DocumentDetailsRaw?,

    @SerializedName(value = "is_reminder")
    val isReminder: Int?

)
