/*
 * Converts a list of future appointments into timeline items and implements RxJava's Function, so
 * it can be passed straight to map on a stream. Each appointment becomes one
 * TimelineAppointmentFutureModel built from its fields in the constructor's positional order. The
 * first argument is a freshly generated random UUID string, and the fifth is a literal true.
 */
package com.renletix.obnetec.api.appointments.model

import io.reactivex.functions.Function
import app.appointment6.FutureAppointment
import app.timeline.TimelineAppointmentFutureModel
import app.timeline.TimelineItem
import java.util.UUID

class TimelineFutureAppointmentsMapper : Function<List<FutureAppointment>, List<TimelineItem>> {
    companion object {
        const val TAG = "TimelineFutureAppointmentsMapper"
    }

    override fun apply(futureAppointmentsList: List<FutureAppointment>): List<TimelineItem> {
        // The output keeps the input's order and size, and an empty list gives an empty list.
        // Because the UUID is random, mapping the same input twice yields items whose first values
        // differ.
        return futureAppointmentsList.map { futureAppointment ->
            TimelineAppointmentFutureModel(
                UUID.randomUUID().toString(),
                futureAppointment.memberIdCode,
                futureAppointment.memberId,
                futureAppointment.date,
                true,
                futureAppointment.providerName,
                futureAppointment.providerServiceType,
                futureAppointment.permissions,
                futureAppointment.employeeId,
                futureAppointment.objectId,
                futureAppointment.objectType,
                futureAppointment.type,
                futureAppointment.externalId,
                futureAppointment.id,
                futureAppointment.providerId,
                futureAppointment.providerRole,
                futureAppointment.facilityCode,
                futureAppointment.description,
                futureAppointment.categoryVisitType,
                futureAppointment.visitCharacteristic,
                futureAppointment.isDoubleAppointment,
                futureAppointment.waitingListStatus,
                futureAppointment.phoneNumber,
                futureAppointment.subsidiaryName,
                futureAppointment.providerAddress,
                futureAppointment.providerPhone,
                futureAppointment.patientInstructions,
                futureAppointment.categoryVisitTypeDesc,
                futureAppointment.followUpAppointmentsCount,
                futureAppointment.followUpAppointmentsDates
            )
        }
    }
}
