/*
 * Gson request body for creating a pediatrician call, carrying child, provider, employee and call
 * details plus optional attachments.
 */
package com.renletix.obnetec.api.model.pediatriotioncall

import com.google.gson.annotations.SerializedName

/**
 * Because files is nullable, a call without attachments can pass null, and Gson by default then
 * leaves out the files key.
 */
data class NewPediatricianCallRequestBody(
    @SerializedName("child_id_code")
    val childIdCode: Int,
    @SerializedName("child_id")
    val childId: String,
    @SerializedName("service_provider_id")
    val serviceProviderId: String,
    @SerializedName("employee_number")
    val employeeNumber: Int,
    @SerializedName("position_id")
    val positionId: Int,
    @SerializedName("call_type")
    val callType: Int,
    @SerializedName("parent_phone")
    val parentPhone: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("urgency")
    val urgency: Int,
    @SerializedName("files")
    val files: Files?
)
