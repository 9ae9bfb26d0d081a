/*
 * Describes one referral record parsed from JSON by Gson, with each property bound to a snake_case
 * key through SerializedName. The nested lists and general_data reuse other model types (Action,
 * Diagnose, LabTest, GeneralData). Dates and the PDF link stay as raw strings, so callers do any
 * parsing.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties mark keys that may be absent or null. Gson sets fields by reflection, so it
 * does not enforce the non-null types when parsing.
 */
data class Referral(
    @SerializedName("actions")
    val actions: List<Action>,
    @SerializedName("classification_type")
    val classificationType: String,
    @SerializedName("diagnoses")
    val diagnoses: List<Diagnose>,
    @SerializedName("displaying_name")
    val displayingName: String?,
    @SerializedName("lab_tests")
    val labTests: List<LabTest>,
    @SerializedName("pdf_link")
    val pdfLink: String?,
    @SerializedName("referral_date")
    val referralDate: String?,
    @SerializedName("referral_date_from")
    val referralDateFrom: String?,
    @SerializedName("referral_date_to")
    val referralDateTo: String?,
    @SerializedName("referral_id")
    val referralId: String,
    @SerializedName("service_provider_full_name")
    val serviceProviderFullName: String,
    @SerializedName("service_provider_id")
    val serviceProviderId: String,
    @SerializedName("service_provider_specialization_description")
    val serviceProviderSpecializationDescription: String,
    @SerializedName("service_provider_specialization_id")
    val serviceProviderSpecializationId: String,
    @SerializedName("sub_type_code")
    val subTypeCode: String,
    @SerializedName("title_name")
    val titleName: String?,
    @SerializedName("type_code")
    val typeCode: String,
    @SerializedName("general_data")
    val generalData: GeneralData?
)
