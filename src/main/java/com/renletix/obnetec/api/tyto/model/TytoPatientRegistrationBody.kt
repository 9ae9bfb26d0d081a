/*
 * Request body for registering a patient, where each property is mapped to the snake_case JSON key
 * that Gson writes or reads for it.
 */
package com.renletix.obnetec.api.tyto.model

import com.google.gson.annotations.SerializedName

/**
 * Member ID and member ID code are nullable, while every other field must be supplied.
 */
data class TytoPatientRegistrationBody (
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("date_of_birth")
        val birthDate: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("patient_technical_id")
        val technicalId: String,
        @SerializedName("member_id")
        val memberId: String?,
        @SerializedName("member_id_code")
        val memberIdCode: String?
)
