/*
 * Request payload that Gson serializes under snake_case JSON keys, carrying an infant's
 * identifiers and personal details, a selected shaban ID with its start date, and two selection
 * flags.
 */
package com.renletix.obnetec.api.model.zenteria

import com.google.gson.annotations.SerializedName

/**
 * Only fatherFirstName and shabanStartDate may be null, and Gson by default leaves null fields out
 * of the output.
 */
data class ZenteRiaRequestBody(
        @SerializedName("infant_id_code")
        val infantIdCode: String,
        @SerializedName("infant_id")
        val infantId: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("father_first_name")
        val fatherFirstName: String?,
        @SerializedName("date_of_birth")
        val dateOfBirth: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("selected_shaban_id")
        val selectedShabanId: String,
        @SerializedName("is_tc_selected")
        val isTcSelected: Boolean,
        @SerializedName("is_keren_selected")
        val isKerenSelected: Boolean,
        @SerializedName("shaban_start_date")
        val shabanStartDate: String?)
