/*
 * Doctor availability reply mapped from JSON by Gson. It holds a required ascribed doctor and an
 * optional team doctor, and each doctor's weekly schedule sits two objects deep.
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class DoctorAvailabilityRaw(
        @SerializedName("ascribed_doctor_details")
        val ascribedDoctorDetails: DoctorDetailsRaw,
        @SerializedName("team_doctor_details")
        val teamDoctorDetails: DoctorDetailsRaw?
) {
    /**
     * Every field is nullable, so a doctor record carrying any subset of these keys still maps.
     */
    data class DoctorDetailsRaw(
            @SerializedName("code") val code: Int?,
            @SerializedName("service_provider_id") val serviceProviderId: String?,
            @SerializedName("gender") val gender: Int?,
            @SerializedName("schedules") val schedules: SchedulesRaw?,
            @SerializedName("employee_number")   val employeeNumber: Int?,
            @SerializedName("last_name") val lastName: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("first_name") val firstName: String?,
            @SerializedName("position_id") val positionId: Int?
    )

    /**
     * Times and weekday stay raw strings, and nothing here parses or checks their format.
     */
    data class ScheduleItemRaw(
            @SerializedName("ending_time") val endingTime: String,
            @SerializedName("starting_time") val startingTime: String,
            @SerializedName("day_in_week") val dayInWeek: String
    )

    /**
     * Exists because the list sits under a "schedule" key inside "schedules"; either level may be
     * null.
     */
    data class SchedulesRaw(
            @SerializedName("schedule") val schedule: List<ScheduleItemRaw>?
    )
}
