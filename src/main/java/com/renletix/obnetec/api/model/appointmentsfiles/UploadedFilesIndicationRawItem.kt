/*
 * Gson-mapped appointment record that pairs an appointment ID with its documents-indication string
 * and its attached messages.
 */
package com.renletix.obnetec.api.model.appointmentsfiles

import com.google.gson.annotations.SerializedName

data class UploadedFilesIndicationRawItem (
    @SerializedName("appointment_id")
    val appointmentId: String,
    @SerializedName("docs_indication")
    val docsIndication: String,
    @SerializedName("messages")
    val messages: Messages
)
