/*
 * Describes a visit type that is not eligible, with its code, duration, category, appointment
 * characteristic and an error code.
 */
package com.renletix.obnetec.api.model.appointments.additional

/**
 * As a data class, its equals and hashCode still compare appointmentDate.
 */
data class NoneEligibleVisitType(
    val code: String,
    val description: String,
    val duration: Int,
    val isVirtualVisit: String?,
    val categoryVisitType: Int,
    val appointmentCharacteristic: String,
    val errorCode: String,
    val appointmentDate: String?
) {
    // appointmentDate is left out of the text form
    override fun toString(): String {
        return "NoneEligibleVisitType(code='$code', description='$description', duration=$duration, isVirtualVisit=$isVirtualVisit, categoryVisitType=$categoryVisitType, appointmentCharacteristic='$appointmentCharacteristic', errorCode='$errorCode')"
    }
}
