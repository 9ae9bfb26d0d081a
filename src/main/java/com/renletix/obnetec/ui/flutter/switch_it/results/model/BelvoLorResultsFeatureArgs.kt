/*
 * Defines the JSON shape handed to the Flutter screen: member ids plus a nested appointment
 * object. SerializedName fixes each key, so renaming a Kotlin property leaves the JSON unchanged.
 */
package com.renletix.obnetec.ui.flutter.switch_it.results.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BelvoLorResultsFeatureArgs(
    @SerializedName("memberId") val memberId: Int,
    @SerializedName("memberIdCode") val memberIdCode: Int,
    @SerializedName("appointmentInformation") val appointmentInformation: AppointmentInformationArgs
) {

    data class AppointmentInformationArgs(
        @SerializedName("id") val id: String,
        @SerializedName("visitDescription") val visitDescription: String?,
        @SerializedName("doctorName") val doctorName: String,
        @SerializedName("doctorSpeciality") val doctorSpeciality: String,
        @SerializedName("appointmentDate") val appointmentTime: Date
    )
}
