/*
 * Holds one entry of the family_doctors JSON array as Gson decodes it, with the same keys and
 * types as ConnectedDoctorRaw but as a separate type.
 */
package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

data class FamilyDoctorRaw(
    @SerializedName("missing_from")
    val missingFrom: String?,
    @SerializedName("missing_to")
    val missingTo: String?,
    @SerializedName("is_attribution_doctor")
    val isAttributionDoctor: Boolean?,
    @SerializedName("main_job_id")
    val mainJobId: Int?,
    @SerializedName("person_number")
    val personNumber: Int?,
    @SerializedName("doc_type")
    val docType: Int?,
    @SerializedName("profession_code")
    val professionCode: String?,
    @SerializedName("team_code")
    val teamCode: Int?,
    @SerializedName("specialization_code")
    val specializationCode: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("service_code")
    val serviceCode: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("clinic_id")
    val clinicId: String?,
    @SerializedName("missing_status")
    val missingStatus: Int?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("is_pilot")
    val isPilot: Boolean?
)
