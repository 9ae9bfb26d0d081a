/*
 * Gson-serialized details of an existing appointment: its appointment id and external provider
 * code, with practitioner, role, facility, position, employee number, visit type and date. Unlike
 * NewAppointment, it has no parent facility or calendars counter, and its date goes under the
 * appointment_date key.
 */
package com.renletix.obnetec.api.appointments.model

import com.google.gson.annotations.SerializedName

data class OldAppointment(@SerializedName("external_provider_code") val externalProviderCode: String,
                          @SerializedName("appointment_id") val appointmentId: String,
                          @SerializedName("practitioner_id") val practitionerId: Int,
                          @SerializedName("practitioner_role") val practitionerRole: String,
                          @SerializedName("facility_code") val facilityCode: Int,
                          @SerializedName("object_type") val objectType: String,
                          @SerializedName("position_id") val positionId: Int,
                          @SerializedName("employee_number") val employeeNumber: Int,
                          @SerializedName("visit_type") val visitType: String,
                          @SerializedName("appointment_date") val appointmentDate: String)
