/*
 * Converts a raw appointment-id record into the AppointmentId model by carrying over only its
 * requestId, as an RxJava Function usable in map operators.
 */
package com.renletix.obnetec.api.appointments.model

import com.renletix.obnetec.api.model.appointments.AppointmentIdRaw
import com.renletix.obnetec.api.model.appointments.additional.AppointmentId
import io.reactivex.functions.Function

class AppointmentIdMapper : Function<AppointmentIdRaw, AppointmentId> {

    override fun apply(appointmentIdRaw: AppointmentIdRaw): AppointmentId {
        return AppointmentId(appointmentIdRaw.requestId)
    }
}
