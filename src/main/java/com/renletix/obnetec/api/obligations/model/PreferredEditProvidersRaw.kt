/*
 * Gson response that groups the possible and current institute lists with messages; any of the
 * three is null when its key is absent.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

/**
 * As a plain class rather than a data class, it compares by reference.
 */
class PreferredEditProvidersRaw(
    @SerializedName("possible_institutes")
    val possibleInstitutes: List<PossibleInstitute>?,

    @SerializedName("current_institutes")
    val currentInstitutes: List<CurrentInstitute>?,

    @SerializedName("messages")
    val messages: MessagesRaw?
)
