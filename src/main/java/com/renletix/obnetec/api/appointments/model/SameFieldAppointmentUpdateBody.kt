/*
 * Pairs the old and new appointment under the JSON keys that Gson uses when writing and reading
 * them.
 */
package com.renletix.obnetec.api.appointments.model

import com.google.gson.annotations.SerializedName

internal data class SameFieldAppointmentUpdateBody(
    @SerializedName("old_appointment")
    val oldAppointment: OldAppointment,
    @SerializedName("new_appointment")
    val newAppointment: NewAppointment
)
