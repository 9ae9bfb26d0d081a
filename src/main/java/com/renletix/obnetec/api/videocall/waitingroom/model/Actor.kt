/*
 * Holds one appointment participant's actor as Gson maps it from JSON: nullable birth date,
 * gender, id and type strings, plus a Name, a Practitioner and a Specialty list.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class Actor(
    @SerializedName("birth_date")
    val birthDate: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: Name,
    @SerializedName("practitioner")
    val practitioner: Practitioner,
    @SerializedName("specialty")
    val specialty: List<Specialty>,
    @SerializedName("type")
    val type: String?
)
