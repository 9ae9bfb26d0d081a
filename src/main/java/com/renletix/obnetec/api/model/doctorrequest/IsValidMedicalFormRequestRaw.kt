/*
 * Carries the Gson-parsed answer on whether a medical form request is valid, with request counts,
 * the limit and details of the last request.
 */
package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

data class IsValidMedicalFormRequestRaw(
      @SerializedName("requests_count") val requestsCount: Int?,
      @SerializedName("is_valid_request") val isValidRequest: Boolean?,
      @SerializedName("valid_status") val validStatus: Int,
      @SerializedName("last_request_date") val lastRequestDate: String?,
      @SerializedName("doctor_name") val doctorName: String?,
      @SerializedName("request_id") val requestId: Int?,
      @SerializedName("request_status") val requestStatus: Int?,
      val serviceCode: Int?,
      @SerializedName("limit_count") val limitCount: Int?
)
