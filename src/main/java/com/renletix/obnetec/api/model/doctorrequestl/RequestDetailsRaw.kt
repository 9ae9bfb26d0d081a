/*
 * Holds one request record as Gson reads it from JSON, with each property bound to a JSON key
 * through @SerializedName. Plain values describe the request, the member and the doctor. Nested
 * lists hold selected medications, unselected permanent medications, approval details and medical
 * forms, each in its own raw type. Boolean flags such as containsPrescriptionRequest,
 * containsApprovalRequest and containsQuestionForDoctor sit next to the detail fields for those
 * parts of the request.
 */
package com.renletix.obnetec.api.model.doctorrequestl

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the key in its annotation, not from the Kotlin name. So properties
 * such as selectedMedicationList (prescription_largo_code_list) or containsQuestionForDoctor
 * (is_general_request) can be renamed without breaking parsing, but changing an annotation string
 * changes which JSON key fills that property. As a data class, its equals and copy cover every
 * constructor property, including the nested lists.
 */
data class RequestDetailsRaw(
    @SerializedName("request_id")
    val requestId: Int,

    @SerializedName("request_status")
    val requestStatus: Int,

    @SerializedName("source")
    val source: Int,

    @SerializedName("creation_date")
    val creationDate: String,

    @SerializedName("update_date")
    val updateDate: String,

    @SerializedName("member_id")
    val memberId: String,

    @SerializedName("member_id_code")
    val memberIdCode: String,

    @SerializedName("member_phone")
    val memberPhone: String,

    @SerializedName("member_remark")
    val memberRemark: String?,

    @SerializedName("doctor_id")
    val doctorId: Int,

    @SerializedName("doctor_name")
    val doctorName: String?,

    @SerializedName("doctor_gender")
    val doctorGender: Int?,

    @SerializedName("clinic_id")
    val clinicId: Int?,

    @SerializedName("doc_profession")
    val doctorProfession: Int?,

    @SerializedName("doctor_remark")
    val doctorRemark: String?,

    @SerializedName("service_code")
    val serviceCode: Int?,

    @SerializedName("specialization_code")
    val specializationCode: Int?,

    @SerializedName("is_team")
    val isTeam: Boolean,

    @SerializedName("team_counter")
    val teamCounter: String?,

    @SerializedName("is_structured_request")
    val isStructuredRequest: Boolean,

    @SerializedName("is_prescription_request")
    val containsPrescriptionRequest: Boolean,

    @SerializedName("prescription_largo_code_list")
    val selectedMedicationList: List<SelectedMedicationRaw>?,

    @SerializedName("requested_validity")
    val requestedValidity: Int?,

    @SerializedName("additional_text_for_drugs")
    val prescriptionRequestInputText: String?,

    @SerializedName("prescription_user_drugs_indication")
    val unSelectedPermanentMedicationList: List<UnSelectedPermanentMedicationRaw>?,

    @SerializedName("is_approval_request")
    val containsApprovalRequest: Boolean,

    @SerializedName("approval_request_details")
    val approvalRequestDetailsList: List<ApprovalRequestDetailsRaw>?,

    @SerializedName("is_general_request")
    val containsQuestionForDoctor: Boolean,

    @SerializedName("general_question_subject")
    val questionForDoctorInputText: String?,

    @SerializedName("medical_forms_details")
    val medicalFormsDetailsList: List<MedicalFormsDetailsRaw>,

    @SerializedName("personal_doctor_remark")
    val personalDoctorRemark: String?,

    @SerializedName("read_approval_date")
    val readApprovalDate: String?,

    @SerializedName("read_approval_require")
    val readApprovalRequired: Int?,

    @SerializedName("open_medical_record_number")
    val openMedicalRecordNumber: Long?,
)
