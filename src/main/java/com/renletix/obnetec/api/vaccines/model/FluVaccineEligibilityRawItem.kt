/*
 * Describes one member's flu vaccine eligibility record as Gson reads it from JSON.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class FluVaccineEligibilityRawItem(
    @SerializedName("member_id")
    val memberId: Int,
    @SerializedName("member_id_code")
    val memberIdCode: String,
    @SerializedName("end_seasone_age")
    val memberAge: Double,
    @SerializedName("flu_vaccine_ind")
    val isMemberPerformedVaccine: Boolean,
    @SerializedName("is_vaccine_eligable")
    val isVaccineEligible: Boolean,
    @SerializedName("target_population_ind")
    val targetPopulationInd: Boolean,
    @SerializedName("2nd_flu_vaccine_ind")
    val ndFluVaccineInd: Boolean
)
