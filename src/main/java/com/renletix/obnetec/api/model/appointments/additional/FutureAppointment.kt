/*
 * Holds an upcoming appointment as typed fields. It can be built directly or from a
 * FutureAppointmentRaw through the secondary constructor. That constructor parses the raw date
 * text and replaces each missing raw value with a fixed default.
 */
package com.renletix.obnetec.api.model.appointments.additional

import app.common2.FormatUtils
import com.renletix.obnetec.api.model.appointments.FutureAppointmentRaw
import java.util.Date

/**
 * phones and employeeId can be null only when this primary constructor is called directly, since
 * the raw path always fills them.
 */
class FutureAppointment(
        val date: Date,
        val providerRole: String,
        val providerAddress: String,
        val objectType: String,
        val description: String,
        val externalId: String,
        val type: String,
        val waitingListStatus: String,
        val phones: List<String>?,
        val permissions: String,
        val id: String,
        val providerName: String,
        val providerServiceType: String,
        val facilityCode: Int,
        val objectId: Int,
        val parentFacilityCode: Int,
        val employeeId: Int?,
        val providerId: Int
){
    /**
     * Missing text becomes an empty string, a missing phone list becomes an empty list, and a
     * missing number becomes -1. For example, a null raw.facilityCode gives facilityCode -1. The
     * date must match yyyy-MM-dd'T'HH:mm:ss.
     */
    constructor(raw: FutureAppointmentRaw) : this(
            FormatUtils.parseDate(raw.date, "yyyy-MM-dd'T'HH:mm:ss"),
            raw.providerRole ?: "",
            raw.providerAddress ?: "",
            raw.objectType ?: "",
            raw.description ?: "",
            raw.externalId ?: "",
            raw.type ?: "",
            raw.waitingListStatus ?: "",
            raw.providerPhone ?: ArrayList(),
            raw.permissions ?: "",
            raw.id ?: "",
            raw.providerName ?: "",
            raw.providerServiceType ?: "",
            raw.facilityCode ?: -1,
            raw.objectId ?: -1,
            raw.parentFacilityCode ?: -1,
            raw.employeeId ?: -1,
            raw.providerId ?: -1
    )
}
