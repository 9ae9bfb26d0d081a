/*
 * Gson model of object type, employee id and object id (JSON key "object_Id"), each defaulting to
 * empty.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class SapKey(
        @SerializedName("object_type")
        val objectType: String = "",
        @SerializedName("employee_id")
        val employeeId: String = "",
        @SerializedName("object_Id")
        val objectId: String = ""
)
