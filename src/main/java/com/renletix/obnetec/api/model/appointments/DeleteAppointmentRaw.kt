/*
 * Gson model of a result code and message pair; either one may be null.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class DeleteAppointmentRaw(
    @SerializedName("result_code") val resultCode: String?,
    @SerializedName("result_message") val resultMessage: String?
)
