/*
 * Maps a raw available-appointments response to the AvailableAppointments model and hands each
 * nested appointment to the injected AppointmentMapper. Whether firstAvailableDate is present
 * decides between an empty result that keeps the raw message and a filled one. The raw result code
 * string is translated to the enum separately.
 */
package com.renletix.obnetec.api.appointments.model

import com.renletix.obnetec.api.model.appointments.AvailableAppointmentsRaw
import com.renletix.obnetec.api.model.appointments.additional.AvailableAppointments
import io.reactivex.functions.Function
import app.appointment6.Appointment
import appointments2.AppointmentMapper
import java.util.UUID

class AvailableAppointmentsMapper(private val appointmentMapper: AppointmentMapper) : Function<AvailableAppointmentsRaw, AvailableAppointments> {


    override fun apply(from: AvailableAppointmentsRaw): AvailableAppointments {
        // Starts as an empty array, so the no-date branch returns no days rather than null; the
        // other branch copies the raw value, which may be null.
        var availableDays: IntArray? = IntArray(0)
        val resultMessage: String?
        val appointments: ArrayList<Appointment>

        // A null firstAvailableDate drops any appointments and days present in the raw response.
        if (from.firstAvailableDate == null) {
            appointments = ArrayList(0)
            resultMessage = from.resultMessage
        } else {
            appointments = from.appointments.appointments.mapTo(ArrayList(0), appointmentMapper::apply)
            availableDays = from.availableDays
            // When a first available date exists it is passed on in the message slot
            resultMessage = from.firstAvailableDate
        }

        // Each call draws a fresh random UUID as the id, so mapping the same raw response twice
        // gives unequal ids.
        return AvailableAppointments(
                UUID.randomUUID().toString(),
                getResultCode(from),
                resultMessage,
                availableDays,
                appointments
        )
    }

    private fun getResultCode(from: AvailableAppointmentsRaw): AvailableAppointments.ResultCode {
        // "00" maps to SUCCESS and "F4" to NO_RESULTS; any other code maps to UNDEFINED.
        return when (from.resultCode) {
            RESULT_CODE_SUCCESS -> {
                AvailableAppointments.ResultCode.SUCCESS
            }
            RESULT_CODE_NO_RESULTS -> {
                AvailableAppointments.ResultCode.NO_RESULTS
            }
            else -> {
                AvailableAppointments.ResultCode.UNDEFINED
            }
        }
    }

    companion object {
        private const val RESULT_CODE_NO_RESULTS = "F4"
        private const val RESULT_CODE_SUCCESS = "00"
    }
}
