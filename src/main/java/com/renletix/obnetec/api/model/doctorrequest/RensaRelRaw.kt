/*
 * Wraps the response body that Gson decodes into family and connected doctor lists; either list is
 * null when its key is absent.
 */
package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

data class RensaRelRaw(
    @SerializedName("family_doctors")
    val familyDoctors: List<FamilyDoctorRaw>?,
    @SerializedName("connected_doctors")
    val connectedDoctors: List<ConnectedDoctorRaw>?
)
