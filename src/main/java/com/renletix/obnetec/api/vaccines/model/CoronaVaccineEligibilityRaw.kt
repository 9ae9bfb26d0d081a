/*
 * One member's eligibility record, as Gson reads each element of a CoronaVaccineEligibilitiesRaw
 * array. Every property is nullable, so a key missing from the JSON leaves its property null and
 * callers must check each value before use.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

/**
 * Dates stay unparsed strings and member_age is a Double, so fractional ages are kept; member_id
 * and member_id_code are Ints, so a JSON value outside Int range makes Gson throw.
 */
data class CoronaVaccineEligibilityRaw(
        @SerializedName("member_id_code") val member_id_code: Int?,
        @SerializedName("member_id") val member_id: Int?,
        @SerializedName("eligibility_ind") val eligibility_ind: Int?,
        @SerializedName("target_population_ind") val target_population_ind: Int?,
        @SerializedName("eligibility_type") val eligibility_type: Int?,
        @SerializedName("eligibility_vaccines") val eligibility_vaccines: List<EligibilityVaccines>?,
        @SerializedName("birth_date") val birth_date: String?,
        @SerializedName("member_age") val member_age: Double?,
        @SerializedName("risk_level") val risk_level: Int?,
        @SerializedName("chronic_disease_ind") val chronic_disease_ind: Int?,
        @SerializedName("corona_disease_status") val corona_disease_status: Int?,
        @SerializedName("corona_recover_date") val corona_recover_date: String?,
        @SerializedName("positive_serology_ind") val positive_serology_ind: Int?,
        @SerializedName("positive_serology_date") val positive_serology_date: String?,
        @SerializedName("pregnancy_ind") val pregnancy_ind: Int?,
        @SerializedName("vaccine_completed") val vaccine_completed: Int?,
        @SerializedName("min_date_to_next_vaccin") val min_date_to_next_vaccin: String?,
        @SerializedName("max_date_to_next_vaccin") val max_date_to_next_vaccin: String?,
        @SerializedName("vaccine_qnt_to_complete") val vaccine_qnt_to_complete: Int?
)
