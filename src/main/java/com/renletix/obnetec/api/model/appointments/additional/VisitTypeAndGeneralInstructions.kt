package com.renletix.obnetec.api.model.appointments.additional

/**
 * Visit Types and general instruction.
 */
class VisitTypeAndGeneralInstructions(
    val uniqueId: String,
    val visitTypes: ArrayList<VisitType>,
    val visitInstructions: ArrayList<VisitInstructions>,
    val noneEligibleVisitTypes: ArrayList<NoneEligibleVisitType>
)
