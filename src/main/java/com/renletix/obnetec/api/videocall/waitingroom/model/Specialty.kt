/*
 * Holds one specialty as a nullable text label, and Actor carries a list of these.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class Specialty(
    @SerializedName("text")
    val text: String?
)
