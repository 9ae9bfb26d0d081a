/*
 * Pairs a remark code with its text for a ProviderItem's remarks list; absent keys stay empty
 * strings.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class RemarksItem(
    @SerializedName("remark_code")
    val remarkCode: String = "",
    @SerializedName("remark")
    val remark: String = ""
)
