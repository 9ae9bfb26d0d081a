/*
 * Wraps the nullable array read from "specific_visits_instruction", overriding equals and hashCode
 * because a data class would otherwise compare the Array by reference.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

data class SpecificVisitsInstructionsRaw(
        @SerializedName("specific_visits_instruction")
        val visitInstructions: Array<VisitInstructionsRaw>?
) {
        // Arrays are compared by content, not by reference
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as SpecificVisitsInstructionsRaw

                // Two null arrays count as equal; one null and one non-null do not.
                if (visitInstructions != null) {
                        if (other.visitInstructions == null) return false
                        if (!visitInstructions.contentEquals(other.visitInstructions)) return false
                } else if (other.visitInstructions != null) return false

                return true
        }

        override fun hashCode(): Int {
                // A null array hashes to 0, matching equals, which treats two nulls as equal.
                return visitInstructions?.contentHashCode() ?: 0
        }
}
