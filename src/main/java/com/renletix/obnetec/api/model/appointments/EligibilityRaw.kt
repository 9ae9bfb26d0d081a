/*
 * Gson model of an eligibility answer: a flag, optional coded results, a next-quarter date kept as
 * raw text, and optional future appointments. Both lists are nullable, so callers must handle a
 * missing array as well as an empty one.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class EligibilityRaw(
        @SerializedName("is_eligible") val isEligible: Boolean,
        @SerializedName("results") val resultsList: List<ResultRaw>?,
        @SerializedName("next_quarter") val nextQuarterDateString: String,
        @SerializedName("future_appointments") val futureAppointmentList: List<FutureAppointment>?
) {

    /**
     * Holds one coded result. The SerializedName keys must match the server's keys exactly as
     * spelled, including decsription, or those fields stay unset.
     */
    class ResultRaw(
            @SerializedName("code") val code: String,
            @SerializedName("decsription") val decsription: String
    )

    /**
     * Holds one booked future appointment. Every field is nullable, and the numeric ids are boxed
     * Int?, so an absent value stays null rather than becoming 0.
     */
    class FutureAppointment(
            @SerializedName("appointment_id") val appointmentId: String?,
            @SerializedName("appointment_date") val appointmentDate: String?,
            @SerializedName("visit_type") val visitType: String?,
            @SerializedName("title_code") val titleCode: String?,
            @SerializedName("practitioner_title") val practitionerTitle: String?,
            @SerializedName("practitioner_last_name") val practitionerLastName: String?,
            @SerializedName("practitioner_name") val practitionerName: String?,
            @SerializedName("object_type") val objectType: String?,
            @SerializedName("position_id") val positionId: Int?,
            @SerializedName("employee_number") val employeeNumber: Int?,
            @SerializedName("practitioner_id") val practitionerId: Int?,
            @SerializedName("facility_code") val facilityCode: Int?,
            @SerializedName("role") val role: String?,
            @SerializedName("external_appointment_id") val external_appointment_id: String?,
            @SerializedName("occupation_bundle") val occupationBundle: String?
    )
}
