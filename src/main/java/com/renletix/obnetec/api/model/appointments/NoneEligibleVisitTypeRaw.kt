/*
 * Holds one visit type as Gson reads it from JSON by the snake_case keys in the annotations; the
 * virtual flag arrives as a String and only the category may be null.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class NoneEligibleVisitTypeRaw(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("virtual_or_not")
    val isVirtualVisit: String,
    @SerializedName("category_visit_type")
    val categoryVisitType: Int?,
    @SerializedName("appointment_characteristic")
    val appointmentCharacteristic: String,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("appointment_date")
    val appointmentDate: String,
)
