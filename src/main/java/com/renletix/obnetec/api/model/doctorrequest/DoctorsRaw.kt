/*
 * Groups the doctor records of one response into two lists, family_doctors and connected_doctors,
 * and either list may be null.
 */
package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

data class DoctorsRaw(
    @SerializedName("family_doctors") val familyDoctors: List<DoctorRaw>?,
    @SerializedName("connected_doctors") val connectedDoctors: List<DoctorRaw>?
)
