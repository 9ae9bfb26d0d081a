/*
 * Gson-mapped insurance group holding its type code and seniority date, both kept as raw strings.
 */
package com.renletix.obnetec.api.model.insurance

import com.google.gson.annotations.SerializedName

data class InsuranceGroupRaw(
    @SerializedName("ins_type_code")
    val insTypeCode: String, //2 (gold), 4 (medical fund)
    @SerializedName("ins_seniority_date")
    val insSeniorityDate: String
)
