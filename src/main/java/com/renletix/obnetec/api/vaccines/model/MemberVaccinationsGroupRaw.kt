/*
 * Holds one vaccine group summary as Gson reads it from JSON, each field mapped from a snake_case
 * key and left null if that key is missing.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

/**
 * Both dates stay unparsed strings, and no format is checked here.
 */
data class MemberVaccinationsGroupRaw(

    @SerializedName(value = "vaccine_group_code")
    val code: Int?,

    @SerializedName(value = "vaccinations_amount")
    val vaccinationsAmount: Int?,

    @SerializedName(value = "vaccine_group_name")
    val name: String?,

    @SerializedName(value = "first_date")
    val firstVaccinationDate: String?,

    @SerializedName(value = "last_date")
    val lastVaccinationDate: String?

)
