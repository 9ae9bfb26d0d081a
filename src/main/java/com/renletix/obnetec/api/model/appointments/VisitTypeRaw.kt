package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

/**
 * A visit type offered for booking. isVirtualVisit keeps the raw String, not a Boolean. The
 * closest appointment comes as separate nullable date and time strings, so building a single
 * moment needs both.
 */
class VisitTypeRaw(
        /**
         * The appointment type code.
         */
        @SerializedName("code")
        val code: String,

        /**
         * The appointment type description.
         */
        @SerializedName("description")
        val description: String,

        /**
         * The appointment type duration
         */
        @SerializedName("duration")
        val duration: Int,

        /**
         * Whether this appointment type is a virtual visit
         */
        @SerializedName("virtual_or_not")
        val isVirtualVisit: String,

        /**
         * The category of the visit type
         */
        @SerializedName("category_visit_type")
        val categoryVisitType: Int?,

        /**
         * The appointment characteristic
         */
        @SerializedName("appointment_characteristic")
        val appointmentCharacteristic: String?,

        /**
         * Time of the closest available appointment
         */
        @SerializedName("appointment_time")
        val appointmentTime: String?,

        /**
         * Date of the closest available appointment
         */
        @SerializedName("appointment_date")
        val appointmentDate: String?
)
