/*
 * Gson fills these snake_case booking and visit fields; each is nullable, so a missing or null
 * JSON key leaves it null.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class GeneralData(
    @SerializedName("online_booking_ref") val onlineBookingRef: String?,
    @SerializedName("appointment_info") val appointmentInfo: String?,
    @SerializedName("service_area") val serviceArea: String?,
    @SerializedName("visit_type") val visitType: String?
)
