/*
 * Holds one doctor record parsed from JSON by Gson, with each property bound to a snake_case key
 * through @SerializedName.
 */
package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the response leaves that property null and
 * callers must null-check it before use. location_id and position_id are read as Double, so a JSON
 * integer such as 12 arrives as 12.0.
 */
data class DoctorRaw(
    @SerializedName("missing_from") val missingFrom: String?,
    @SerializedName("missing_to") val missingTo: String?,
    @SerializedName("is_attribution_doctor") val isAttributionDoctor: Boolean?,
    @SerializedName("main_job_id") val mainJobId: Int?,
    @SerializedName("person_number") val personNumber: Int?,
    @SerializedName("doc_type") val docType: Int?,
    @SerializedName("profession_code") val professionCode: String?,
    @SerializedName("team_code") val teamCode: Int?,
    @SerializedName("specialization_code") val specializationCode: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("service_code") val serviceCode: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("clinic_id") val clinicId: String?,
    @SerializedName("missing_status") val missingStatus: Int?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("is_pilot") val isPilot: Boolean?,
    @SerializedName("location_id") val locationId: Double?,
    @SerializedName("location_description") val locationDescription: String?,
    @SerializedName("position_id") val positionId: Double?,
    @SerializedName("employee_id") val employeeId: String?
)
