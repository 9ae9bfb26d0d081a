/*
 * Request body for registering a user account, shaped like the patient body but with an email and
 * an account technical ID instead of a patient technical ID.
 */
package com.renletix.obnetec.api.tyto.model

import com.google.gson.annotations.SerializedName

/**
 * Only the two member fields accept null.
 */
data class TytoUserRegistrationBody(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("date_of_birth")
    val birthDate: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("account_technical_id")
    val technicalId: String,
    @SerializedName("member_id")
    val memberId: String?,
    @SerializedName("member_id_code")
    val memberIdCode: String?
)
