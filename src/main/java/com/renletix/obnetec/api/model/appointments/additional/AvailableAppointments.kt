/*
 * Holds one availability lookup result: a unique id, an outcome code, an optional first free date
 * and day numbers, and the matching appointments.
 */
package com.renletix.obnetec.api.model.appointments.additional

import app.appointment6.Appointment

class AvailableAppointments(val uniqueId: String,
                            val resultCode: ResultCode,
                            val firstAvailableDate: String?,
                            val availableDays: IntArray?,
                            val appointments: ArrayList<Appointment>
){
    /**
     * The three outcomes a lookup result can carry.
     */
    enum class ResultCode {SUCCESS, NO_RESULTS, UNDEFINED}
}
