/*
 * Gson wrapper for the "specific_warning" list, stored in the nullable field sysMessage.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class SpecificWarningsRaw(
    @SerializedName("specific_warning")
    val sysMessage: List<SpecificWarningRaw>?
)
