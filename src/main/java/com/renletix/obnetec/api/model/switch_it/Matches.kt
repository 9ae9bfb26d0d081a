/*
 * One entry of a matched-appointments list, pairing match, appointment and slot ids with match and
 * entity statuses and a date and time kept as raw strings.
 */
package com.renletix.obnetec.api.model.switch_it

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON yields null and callers must check each
 * value.
 */
data class Matches(
    @SerializedName("mac_transaction_id")
    val macTransactionId: String?,
    @SerializedName("mac_correlation_id")
    val macCorrelationId: String?,
    @SerializedName("match_id")
    val matchId: String?,
    @SerializedName("appointment_id")
    val appointmentId: String?,
    @SerializedName("slot_id")
    val slotId: String?,
    @SerializedName("match_status")
    val matchStatus: String?,
    @SerializedName("entity_status")
    val entityStatus: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("time")
    val time: String?
)
