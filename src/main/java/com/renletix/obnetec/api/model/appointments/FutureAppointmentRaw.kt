/*
 * Holds one future appointment as Gson parses it from JSON, with each property bound to its JSON
 * key through @SerializedName. Every property is nullable, so a key that is absent from the
 * payload leaves its property null. Values are kept in the shapes the payload carries: provider
 * phones and follow-up dates are lists of strings.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class FutureAppointmentRaw(
    @SerializedName("member_id_code") val memberIdCode: Int?,
    @SerializedName("member_id") val memberId: Int?,
    @SerializedName("date") val date: String?,
    @SerializedName("provider_phone") val providerPhone: List<String>?,
    @SerializedName("provider_role") val providerRole: String?,
    @SerializedName("provider_address") val providerAddress: String?,
    @SerializedName("object_type") val objectType: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("external_id") val externalId: String?,
    @SerializedName("facility_code") val facilityCode: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("object_id") val objectId: Int?,
    @SerializedName("waiting_list_status") val waitingListStatus: String?,
    @SerializedName("parent_facility_code") val parentFacilityCode: Int?,
    @SerializedName("permissions") val permissions: String?,
    @SerializedName("provider_id") val providerId: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("provider_name") val providerName: String?,
    @SerializedName("provider_service_type") val providerServiceType: String?,
    @SerializedName("employee_id") val employeeId: Int?,
    @SerializedName("category_visit_type") val categoryVisitType: Int?,
    @SerializedName("visit_characteristic") val visitCharacteristic: String?,
    @SerializedName("is_virtual") val isVirtualAppointment: String?,
    @SerializedName("phone_for_contact") val phoneNumber: String?,
    @SerializedName("subsidiary_name") val subsidiaryName: String?,
    @SerializedName("patient_instructions") val patientInstructions: String?,
    @SerializedName("category_visit_type_desc") val categoryVisitTypeDesc: String?,
    @SerializedName("follow_up_appointments_count") val followUpAppointmentsCount: Int?,
    @SerializedName("follow_up_appointments_dates") val followUpAppointmentsDates: List<String>?
)
