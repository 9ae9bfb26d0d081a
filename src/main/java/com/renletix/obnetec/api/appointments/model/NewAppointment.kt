/*
 * Gson-serialized details of an appointment to book: practitioner and role, facility and its
 * parent facility, position, employee number, visit type, the new appointment date and a calendars
 * counter. Identifiers are held as Int, and the date is carried as a plain string under the
 * updated_appointment_date key.
 */
package com.renletix.obnetec.api.appointments.model

import com.google.gson.annotations.SerializedName

data class NewAppointment(@SerializedName("parent_facility_code") val parentFacilityCode: Int,
                          @SerializedName("practitioner_id") val practitionerId: Int,
                          @SerializedName("practitioner_role") val practitionerRole: String,
                          @SerializedName("facility_code") val facilityCode: Int,
                          @SerializedName("object_type") val objectType: String,
                          @SerializedName("position_id") val positionId: Int,
                          @SerializedName("employee_number") val employeeNumber: Int,
                          @SerializedName("visit_type") val visitType: String,
                          @SerializedName("updated_appointment_date") val updatedAppointmentDate: String,
                          @SerializedName("calendars_counter") val calendarsCounter: Int)
