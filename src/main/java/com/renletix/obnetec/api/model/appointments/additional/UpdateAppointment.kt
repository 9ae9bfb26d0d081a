/*
 * Carries an appointment update result: the new appointment id, error codes, per-item errors typed
 * by UpdateAppointmentRaw's nested class, a message indication and optional warnings.
 */
package com.renletix.obnetec.api.model.appointments.additional

import com.renletix.obnetec.api.appointments.model.SpecificWarning
import com.renletix.obnetec.api.model.appointments.UpdateAppointmentRaw

data class UpdateAppointment(
        val uniqueId: String,
        val newAppointmentId: String,
        val allowRegistrationWaitingList: String,
        val generalErrorCode: String,
        val specificErrorList: List<UpdateAppointmentRaw.SpecificErrors.SpecificError>,
        val messageIndication: String,
        val specificWarnings: List<SpecificWarning>?
)
