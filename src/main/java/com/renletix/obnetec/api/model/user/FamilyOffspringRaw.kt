/*
 * Gson target for one family offspring record, with the age nested as FamilyOffspringAgeRaw and
 * the birth date kept as an unparsed string.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

/**
 * Relation type, family status and authorization are nullable, so a response may leave them out.
 */
data class FamilyOffspringRaw(
  @SerializedName("member_id_code") val memberIdCode: Int,
  @SerializedName("member_id") val memberId: String,
  @SerializedName("first_name") val firstName: String,
  @SerializedName("last_name") val lastName: String,
  @SerializedName("birth_date") val birthDate: String,
  @SerializedName("age") val age: FamilyOffspringAgeRaw,
  @SerializedName("sex_code") val sexCode: String,
  @SerializedName("relation_type") val relationType: Int?,
  @SerializedName("status_in_family") val statusInFamily: String?,
  @SerializedName("authorization") val authorization: String?
)
