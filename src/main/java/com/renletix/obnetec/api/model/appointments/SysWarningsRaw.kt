/*
 * Gson model for a "sys_warning" list of SysWarningRaw entries; the list may be null.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class SysWarningsRaw(
        /**
         * List of system warnings.
         */
        @SerializedName("sys_warning")
        val sysMessage: List<SysWarningRaw>?
)
