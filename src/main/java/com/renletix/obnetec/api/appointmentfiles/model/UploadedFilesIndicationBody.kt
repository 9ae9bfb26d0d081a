/*
 * Gson request body that sends a list of appointment IDs under "appointment_id".
 */
package com.renletix.obnetec.api.appointmentfiles.model

import com.google.gson.annotations.SerializedName

data class UploadedFilesIndicationBody(
        @SerializedName("appointment_id")
        val appointmentId: List<String>
)
