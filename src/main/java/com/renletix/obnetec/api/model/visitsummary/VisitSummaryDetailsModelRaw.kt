/*
 * Describes the JSON shape of one visit summary so Gson can turn a response into objects. The
 * outer class holds the visit's single-value fields and five lists, and each list holds one of the
 * nested classes below. Gson matches each JSON key against the string in @SerializedName, not the
 * Kotlin property name, so the key strings must match the payload exactly, including irregular
 * ones such as follow_up_visit_invetation and prescriptionIs_digital. Only referrals nest one
 * level deeper, through their inspections list. Most fields are nullable, so callers must check
 * them before use.
 */
package com.renletix.obnetec.api.model.visitsummary

import com.google.gson.annotations.SerializedName

/**
 * Visit Summary Details data model
 */
data class VisitSummaryDetailsModelRaw(

    @SerializedName("visit_summary_date")
    val visitSummaryDate: String? = null,

    @SerializedName("service_provider_name")
    val serviceProviderName: String? = null,

    @SerializedName("service_provider_specialization")
    val serviceProviderSpecialization: String?,

    @SerializedName("visit_type_code")
    val visitTypeCode: String? = null,

    @SerializedName("visit_summary_pdf_link")
    val visitSummaryPdfLink: String? = null,

    @SerializedName("visit_recommendations")
    val visitRecommendations: String? = null,

    @SerializedName("service_provider_gender")
    val serviceProviderGender: Int? = null,

    @SerializedName("service_provider_gender_desc")
    val serviceProviderGenderDesc: String? = null,

    @SerializedName("position_id")
    val positionId: Int? = null,

    @SerializedName("employee_number")
    val employeeNumber: Int? = null,

    @SerializedName("follow_up_visit_invetation")
    val followUpVisitInvitation: String? = null,

    @SerializedName("follow_up_in_time")
    val followUpInTime: Int? = null,

    @SerializedName("follow_up_time_type")
    val followUpTimeType: String? = null,

    @SerializedName("follow_up_details")
    val followUpDetails: String? = null,

    @SerializedName("online_requests")
    val onlineRequests: String? = null,

    @SerializedName("identification_method")
    val identificationMethod: Int? = null,

    @SerializedName("drugs")
    val drugsListRaw: List<VisitSummaryDrugModelRaw>? = null,

    @SerializedName("referrals")
    val referralsListRaw: List<VisitSummaryReferralModelRaw>? = null,

    @SerializedName("diagnosis")
    val diagnosisListRaw: List<VisitSummaryDiagnosisModelRaw>? = null,

    @SerializedName("approvals")
    val approvalsListRaw: List<VisitSummaryApprovalModelRaw>? = null,

    @SerializedName("tutorials")
    val tutorialsListRaw: List<VisitSummaryTutorialsModelRaw>? = null
) {

    // One entry from the drugs list. Flags such as permanentDrug and the prescription statuses
    // arrive as Int codes rather than Boolean, so readers compare numbers. The from and to dates
    // stay as the raw strings from the payload, since nothing here parses them.
    data class VisitSummaryDrugModelRaw(
        @SerializedName("full_drug_name")
        val fullDrugName: String? = null,

        @SerializedName("permanent_drug")
        val permanentDrug: Int? = null,

        @SerializedName("prescription_issued_status")
        val prescriptionIssuedStatus: Int? = null,

        @SerializedName("prescription_date_from")
        val prescriptionDateFrom: String? = null,

        @SerializedName("prescription_cancellation_status")
        val prescriptionCancellationStatus: Int? = null,

        @SerializedName("prescriptionIs_digital")
        val prescriptionIsDigital: Int? = null,

        @SerializedName("prescription_date_to")
        val prescriptionDateTo: String? = null,

        @SerializedName("prescription_pdf_link")
        val prescriptionPdfLink: String? = null,

        @SerializedName("largo_code")
        val largoCode: String? = null
    )

    // One entry from the referrals list, and the only entry type with its own nested list:
    // inspections maps to VisitSummaryInspectionModelRaw. The id and the type and sub-type codes
    // are plain strings, so parsing checks none of them as numbers.
    data class VisitSummaryReferralModelRaw(
        @SerializedName("referral_type_code")
        val referralTypeCode: String? = null,

        @SerializedName("referral_pdf_link")
        val referralPdfLink: String? = null,

        @SerializedName("referral_sub_type_code")
        val referralSubTypeCode: String? = null,

        @SerializedName("referral_displaying_name")
        val referralDisplayingName: String? = null,

        @SerializedName("referral_title_name")
        val referralTitleName: String? = null,

        @SerializedName("referral_date_to")
        val referralDateTo: String? = null,

        @SerializedName("referral_id")
        val referralId: String? = null,

        @SerializedName("referral_date_from")
        val referralDateFrom: String? = null,

        @SerializedName("inspections")
        val inspectionRaw: List<VisitSummaryInspectionModelRaw>? = null
    )

    // A single inspection inside a referral. inspectionNumber is a String, so leading zeros or
    // letters in the number come through parsing unchanged.
    data class VisitSummaryInspectionModelRaw(
        @SerializedName("inspection_name")
        val inspectionName: String? = null,

        @SerializedName("inspection_number")
        val inspectionNumber: String? = null
    )

    // One diagnosis entry. Unlike most fields in this file, all three properties are declared
    // non-nullable and have no default values.
    data class VisitSummaryDiagnosisModelRaw(
        @SerializedName("diagnosis_description")
        val diagnosisDescription: String,

        @SerializedName("diagnosis_property1")
        val diagnosisProperty1: String,

        @SerializedName("diagnosis_property2")
        val diagnosisProperty2: String
    )

    // One approval entry. formOrApproval is an Int code, and as with the diagnosis entry, every
    // property here is non-nullable with no default.
    data class VisitSummaryApprovalModelRaw(
        @SerializedName("approval_id")
        val approvalId: String,

        @SerializedName("title_name")
        val titleName: String,

        @SerializedName("form_or_approval")
        val formOrApproval: Int,

        @SerializedName("approval_date_from")
        val approvalDateFrom: String,

        @SerializedName("approval_date_to")
        val approvalDateTo: String,

        @SerializedName("approval_pdf_link")
        val approvalPdfLink: String
    )

    // One tutorial item. Its type is carried twice, as the itemType string and the numeric typeId,
    // and Gson fills each from its own key independently.
    data class VisitSummaryTutorialsModelRaw(
        @SerializedName("item_type")
        val itemType: String? = null,
        @SerializedName("item_url")
        val itemUrl: String? = null,
        @SerializedName("item_display_text")
        val itemDisplayText: String? = null,

        @SerializedName("type_id")
        val typeId: Int? = null
    )
}
