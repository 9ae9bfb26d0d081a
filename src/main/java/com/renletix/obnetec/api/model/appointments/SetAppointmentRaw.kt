/*
 * Gson model of the reply to setting an appointment: ids, flags and an error code kept as nullable
 * strings, plus nested system messages and warnings. Flags such as "can_set_more" stay strings and
 * are not parsed into booleans here.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class SetAppointmentRaw(
        @SerializedName("request_id")
        val requestId: String?,
        @SerializedName("appointment_id")
        val appointmentId: String?,
        @SerializedName("allow_registration_waiting_list")
        val allowRegistrationWaitingList: String?,
        @SerializedName("error_code")
        val errorCode: String?,
        @SerializedName("sys_messages")
        val sysMessagesRaw: SysMessagesRaw?,
        @SerializedName("can_set_more")
        val canSetMore: String?,
        @SerializedName("sys_warnings")
        val sysWarnings: SysWarningsRaw?
)
