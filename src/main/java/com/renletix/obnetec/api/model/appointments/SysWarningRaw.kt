package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

/**
 * One warning entry. Both fields are nullable, so either key may be missing from the payload.
 */
data class SysWarningRaw(
        /**
         * The system warning code.
         */
        @SerializedName("sys_warning_code")
        val sysWarningCode: String?,

        /**
         * A message that was returned from the ESB, if any.
         */
        @SerializedName("esb_message")
        val esbMessage: String?
)
