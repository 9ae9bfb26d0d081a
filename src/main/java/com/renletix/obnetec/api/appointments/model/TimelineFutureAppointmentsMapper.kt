package com.renletix.obnetec.api.appointments.model

import io.reactivex.functions.Function
import app.appointment6.FutureAppointment
import app.timeline.TimelineAppointmentFutureModel
import app.timeline.TimelineItem
import java.util.UUID

/**
 * Maps each future appointment to a timeline item, one to one, keeping the input order. An empty
 * list gives an empty list.
 */
class TimelineFutureAppointmentsMapper : Function<List<FutureAppointment>, List<TimelineItem>> {
    companion object {
        const val TAG = "TimelineFutureAppointmentsMapper"
    }

    override fun apply(futureAppointmentsList: List<FutureAppointment>): List<TimelineItem> {
        // Each call draws a fresh random UUID as the timeline id, so mapping the same appointment
        // twice gives different ids. The appointment's own id is kept in futureAppointmentId.
        // isFutureAppointment is always true here.
        return futureAppointmentsList.map { futureAppointment ->
            TimelineAppointmentFutureModel(
                id = UUID.randomUUID().toString(),
                memberIdCode = futureAppointment.memberIdCode,
                memberId = futureAppointment.memberId,
                date = futureAppointment.date,
                isFutureAppointment = true,
                providerName = futureAppointment.providerName,
                providerServiceType = futureAppointment.providerServiceType,
                permissions = futureAppointment.permissions,
                employeeId = futureAppointment.employeeId,
                objectId = futureAppointment.objectId,
                objectType = futureAppointment.objectType,
                type = futureAppointment.type,
                externalId = futureAppointment.externalId,
                futureAppointmentId = futureAppointment.id,
                providerId = futureAppointment.providerId,
                providerRole = futureAppointment.providerRole,
                facilityCode = futureAppointment.facilityCode,
                description = futureAppointment.description,
                categoryVisitType = futureAppointment.categoryVisitType,
                visitCharacteristic = futureAppointment.visitCharacteristic,
                isDoubleAppointment = futureAppointment.isDoubleAppointment,
                waitingListStatus = futureAppointment.waitingListStatus,
                phoneNumber = futureAppointment.phoneNumber,
                subsidiaryName = futureAppointment.subsidiaryName,
                providerAddress = futureAppointment.providerAddress,
                providerPhone = futureAppointment.providerPhone,
                patientInstructions = futureAppointment.patientInstructions,
                categoryVisitTypeDesc = futureAppointment.categoryVisitTypeDesc,
                followUpAppointmentsCount = futureAppointment.followUpAppointmentsCount,
                followUpAppointmentsDates = futureAppointment.followUpAppointmentsDates
            )
        }
    }
}
