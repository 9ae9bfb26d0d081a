package com.renletix.obnetec.api.model.change_password

import com.google.gson.annotations.SerializedName

/**
 * Validate and update password raw
 */
data class ValidateAndUpdatePasswordRaw(
    @SerializedName("update_success") val updateSuccess: Boolean,
    @SerializedName("authentication_success") val authenticationSuccess: Boolean
)
