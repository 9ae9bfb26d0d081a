/*
 * Wraps one request identifier string as an appointment id.
 */
package com.renletix.obnetec.api.model.appointments.additional

class AppointmentId(
        val requestId: String
)
