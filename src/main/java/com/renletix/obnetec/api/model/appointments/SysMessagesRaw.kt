/*
 * Gson wrapper holding the nullable "sys_message" list of SysMessageRaw entries.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class SysMessagesRaw(
    @SerializedName("sys_message")
    val sysMessage: List<SysMessageRaw>?
)
