package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

/**
 * Result of updating an appointment. allowRegistrationWaitingList arrives as a String rather than
 * a Boolean, so callers compare its text. Errors nest two levels, specific_errors and then
 * specific_error, following the JSON. Only messageIndication and specificWarnings are declared
 * nullable.
 */
class UpdateAppointmentRaw(
        /**
         * The new appointment ID.
         */
        @SerializedName("new_appointment_id")
        val newAppointmentId: String,

        /**
         * Indicates whether registration to the
         * waiting list is allowed.
         */
        @SerializedName("allow_registration_waiting_list")
        val allowRegistrationWaitingList: String,

        /**
         * The general error code.
         */
        @SerializedName("general_error_code")
        val generalErrorCode: String,

        /**
         * Specific sub-errors related to the operation.
         */
        @SerializedName("specific_errors")
        val specificErrors: SpecificErrors,

        /**
         * The message indication.
         */
        @SerializedName("message_indication")
        val messageIndication: String?,

        /**
         * The response sub-warnings.
         */
        @SerializedName("specific_warnings")
        val specificWarnings: SpecificWarningsRaw?

) {

    /**
     * Wrapper object around the "specific_error" array. This extra level matches the JSON nesting.
     */
    class SpecificErrors(
            /**
             * The specific errors of the response.
             */
            @SerializedName("specific_error")
            val specificErrorList: List<SpecificError>
    ) {

        /**
         * One code and description pair from the error list.
         */
        class SpecificError(
                /**
                 * The error code.
                 */
                @SerializedName("code")
                val code: String,

                /**
                 * The error description.
                 */
                @SerializedName("description")
                val description: String
        )
    }
}
