/*
 * Gson-mapped practitioner with nullable gender and id strings and a nested Name, embedded inside
 * Actor.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class Practitioner(
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: Name
)
