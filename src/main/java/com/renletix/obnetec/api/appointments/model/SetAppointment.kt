/*
 * Carries the result of setting an appointment: ids, flags and an error code kept as nullable
 * strings, plus system messages and warnings.
 */
package com.renletix.obnetec.api.appointments.model

internal data class SetAppointment(
    val uniqueId: String,
    val requestId: String?,
    val appointmentId: String?,
    val allowRegistrationWaitingList: String?,
    val errorCode: String?,
    val canSetMore: String?,
    val sysMessageList: List<SysMessage>?,
    val sysWarnings: List<SysWarning>?
)
