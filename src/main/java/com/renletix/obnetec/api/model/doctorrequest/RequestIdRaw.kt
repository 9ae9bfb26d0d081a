package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

/**
 * A missing request_id reads as 0; the error fields stay null.
 */
class RequestIdRaw(
    @SerializedName("request_id") val requestId: Int,
    @SerializedName("error_code") val errorCode: Int?,
    @SerializedName("error_description") val errorDescription: String?
)
