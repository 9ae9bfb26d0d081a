/*
 * Gson model that carries the request_id string for one appointment request.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class AppointmentIdRaw(
    @SerializedName("request_id") val requestId: String
)
