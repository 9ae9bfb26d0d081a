/*
 * Same three string fields as SapKey, but the id is read from "object_id"; absent keys default to
 * empty strings.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class ServiceProvidersParams(
    @SerializedName("object_type")
    val objectType: String = "",
    @SerializedName("employee_id")
    val employeeId: String = "",
    @SerializedName("object_id")
    val objectId: String = ""
)
