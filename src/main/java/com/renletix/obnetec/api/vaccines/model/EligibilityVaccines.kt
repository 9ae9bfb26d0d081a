/*
 * Holds a producer name and three nullable vaccine codes; Gson binds each snake_case JSON key to a
 * same-named property.
 */
package com.renletix.obnetec.api.vaccines.model

import com.google.gson.annotations.SerializedName

data class EligibilityVaccines(
    @SerializedName("producer_name")
    val producer_name: String?,
    @SerializedName("vaccine_code_clicks")
    val vaccine_code_clicks: Int?,
    @SerializedName("vaccine_code_as400")
    val vaccine_code_as400: Int?,
    @SerializedName("vaccine_code_cpt")
    val vaccine_code_cpt: Int?
)
