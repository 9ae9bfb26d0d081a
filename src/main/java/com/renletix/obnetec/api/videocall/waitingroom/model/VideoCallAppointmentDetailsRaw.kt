/*
 * Gson-mapped appointment details with nullable start, end, status and entity id strings, plus the
 * Participant list whose entries each wrap an Actor.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class VideoCallAppointmentDetailsRaw(
    @SerializedName("end")
    val end: String?,
    @SerializedName("entity_id")
    val entityId: String?,
    @SerializedName("participant")
    val participant: List<Participant>,
    @SerializedName("start")
    val start: String?,
    @SerializedName("status")
    val status: String?
)
