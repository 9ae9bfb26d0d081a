package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

/**
 * One instruction line. lineNumber is read as an Int, so a non-numeric value fails parsing. link
 * stays null when none is given.
 */
class VisitInstructionsRaw(
        /**
         * The line number of the visit instruction.
         */
        @SerializedName("line_number")
        val lineNumber: Int,

        /**
         * The description of the instruction.
         */
        @SerializedName("description")
        val description: String,

        /**
         * A link associated with this instruction, if any.
         */
        @SerializedName("link")
        val link: String?
)
