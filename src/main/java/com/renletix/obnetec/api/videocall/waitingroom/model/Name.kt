/*
 * Gson-mapped person name split into nullable family, given, prefix and full-text parts, embedded
 * by both Actor and Practitioner.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("family")
    val family: String?,
    @SerializedName("given")
    val given: String?,
    @SerializedName("prefix")
    val prefix: String?,
    @SerializedName("text")
    val text: String?
)
