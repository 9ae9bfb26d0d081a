/*
 * Gson model for the nested response, where an "appointments" object wraps an "appointment" array
 * of FutureAppointmentRaw entries.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class FutureAppointmentsRaw {
    @SerializedName("appointments")
    var futureAppointmentItemsRaw: AppointmentsRaw? = null
        private set

    inner class AppointmentsRaw(
        @SerializedName("appointment") var futureAppointmentsRaw: Array<FutureAppointmentRaw>?
    )
}
