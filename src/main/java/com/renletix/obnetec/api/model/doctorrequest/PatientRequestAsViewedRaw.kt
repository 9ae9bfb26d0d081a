package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves isSuccess false when the is_success key is absent.
 */
data class PatientRequestAsViewedRaw(
    @SerializedName("is_success")
    val isSuccess: Boolean
)
