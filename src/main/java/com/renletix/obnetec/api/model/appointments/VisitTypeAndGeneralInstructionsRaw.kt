/*
 * Gson model for a response holding the offered visit types, the general visit instructions and
 * the ineligible appointment types, each JSON array wrapped in an object under a singular key.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class VisitTypeAndGeneralInstructionsRaw(
        /**
         * List of possible appointment types
         */
        @SerializedName("visit_types")
        val visitTypes: VisitTypes,

        /**
         * The general instructions for the visit.
         */
        @SerializedName("general_instructions")
        val generalInstructions: GeneralInstructions,

        /**
         * Appointment types the member is not eligible for.
         */
        @SerializedName("appointment_types_not_eligible")
        val noneEligibleVisitTypes: NoneEligibleVisitTypes
) {

    /**
     * Wraps the "visit_type" array; it may be null, so check before iterating.
     */
    inner class VisitTypes(
            @SerializedName("visit_type")
            var visitTypes: Array<VisitTypeRaw>?
    )

    /**
     * Unlike the other two wrappers, this array is declared non-null.
     */
    inner class GeneralInstructions(
            @SerializedName("general_instruction")
            var generalInstructions: Array<VisitInstructionsRaw>
    )

    /**
     * As a Kotlin inner class, each instance holds a reference to its enclosing outer object.
     */
    inner class NoneEligibleVisitTypes(
            @SerializedName("appointment_type_not_eligible")
            val nonEligibleVisitTypes: Array<NoneEligibleVisitTypeRaw>?
    )
}
