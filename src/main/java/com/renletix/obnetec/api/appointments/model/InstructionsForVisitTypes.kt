/*
 * Holds visit instructions under a unique id; the list defaults to null when not given.
 */
package com.renletix.obnetec.api.appointments.model

import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions

data class InstructionsForVisitTypes(
    val uniqueId: String,
    val visitInstructions: ArrayList<VisitInstructions>? = null
)
