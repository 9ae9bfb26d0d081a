/*
 * Carries one recent practitioner record as Gson parses it from JSON, with nested profession areas
 * and a clinic address built from the two sibling classes.
 */
package com.renletix.obnetec.api.evrono.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON arrives as null. The serialized
 * names, not the Kotlin names, must match the payload. Renaming a property leaves parsing
 * unchanged, but editing an annotation changes which key is read.
 */
data class RecentDoctorRaw(
        @SerializedName("practitioner_name_title") val name: String?,
        @SerializedName("gender") val gender: String?,
        @SerializedName("practitioner_id") val id: String?,
        @SerializedName("facility_id") val facilityId: String?, //Branch ID
        @SerializedName("practitioner_role") val role: String?,
        @SerializedName("facility_parent_id") val facilityParentId: String?,
        @SerializedName("object_type") val objectType: String?,
        @SerializedName("object_id") val objectId: String?,
        @SerializedName("employee_id") val employeeId: String?,
        @SerializedName("phone_number") val phoneNumber: String?,
        @SerializedName("profession_areas") val professionAreas: List<ProfessionAreaRaw>?,
        @SerializedName("clinic_address") val clinicAddressRaw: ClinicAddressRaw?,
        @SerializedName("summons_type") val summonsType: String?,
        @SerializedName("triage_type") val triageType: Float?,
        @SerializedName("last_appointment_date") val lastAppointmentDate: String?,
        @SerializedName("concealment") val concealment: List<String>?,
        @SerializedName("ascribed") val ascribed: Boolean?
)
