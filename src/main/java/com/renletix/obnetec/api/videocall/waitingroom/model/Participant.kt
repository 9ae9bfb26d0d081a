/*
 * Wraps one Actor under the JSON key actor, and appointment details hold a list of these.
 */
package com.renletix.obnetec.api.videocall.waitingroom.model

import com.google.gson.annotations.SerializedName

data class Participant(
    @SerializedName("actor")
    val actor: Actor
)
