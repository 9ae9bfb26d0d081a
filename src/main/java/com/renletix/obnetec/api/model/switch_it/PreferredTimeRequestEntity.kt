/*
 * Mirrors the shape of PreferredTime with java.util.Date in place of strings, and has no Gson key
 * annotations.
 */
package com.renletix.obnetec.api.model.switch_it

import java.util.Date

data class PreferredTimeRequestEntity(
    val from: Date,
    val to: Date,
    val timeList: List<TimeRange>
) {
    data class TimeRange(
        val from: Date,
        val to: Date
    )
}
