/*
 * Gson target for an offspring's age, given as separate integer counts of years, months, weeks and
 * days.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

data class FamilyOffspringAgeRaw(
  @SerializedName("years") val years: Int,
  @SerializedName("months") val months: Int,
  @SerializedName("weeks") val weeks: Int,
  @SerializedName("days") val days: Int
)
