/*
 * Gson model of an eligibility result: a flag and an integer code that are always typed non-null,
 * plus four nullable date and name strings the JSON may leave out.
 */
package com.renletix.obnetec.api.brirera.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing the class, which Gson fills by reflection; the JSON key
 * next_possible_assign_date feeds nextPossibleAssignmentDate.
 */
@Keep
data class ChangeBrireRaEligibilityRaw(
    @SerializedName("is_eligible")
    val isEligible: Boolean,
    @SerializedName("code")
    val code: Int,
    @SerializedName("next_possible_assign_date")
    val nextPossibleAssignmentDate: String?,
    @SerializedName("practitioner_full_name")
    val practitionerFullName: String?,
    @SerializedName("last_visit_date")
    val lastVisitDate: String?,
    @SerializedName("future_appointment_date")
    val futureAppointmentDate: String?
)
