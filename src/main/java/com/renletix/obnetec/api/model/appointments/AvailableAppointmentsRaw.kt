/*
 * Gson model of a month's availability query: the month queried, the first free date, integers for
 * the available days, the appointment slots, and a result code with its message. The slots sit in
 * an inner holder because the JSON nests them one level down.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class AvailableAppointmentsRaw(
        @SerializedName("query_month") val queryMonth: String?,
        @SerializedName("first_available_date") val firstAvailableDate: String?,
        @SerializedName("availalbes_days") val availableDays: IntArray?,
        @SerializedName("appointments") val appointments: AppointmentsRaw,
        @SerializedName("result_code") val resultCode: String,
        @SerializedName("result_message") val resultMessage: String?
) {

    /**
     * Matches the JSON object that wraps the slot array under the singular key appointment.
     */
    class AppointmentsRaw(
            @SerializedName("appointment") val appointments: Array<AppointmentRaw>
    )
}
