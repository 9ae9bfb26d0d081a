package com.renletix.obnetec.api.model.appointments.additional

import com.google.gson.annotations.SerializedName

/**
 * This data class will hold the data for get Phone appointment
 */
data class GetPhoneAppointmentBody(
        @SerializedName("parent_id_code")
        val parent_id_code: Int,
        @SerializedName("parent_id")
        val parent_id: Int,

        @SerializedName("booked_phone_number")
        val booked_phone_number: String,
        @SerializedName("appointment_date")
        val appointment_date: String,
        @SerializedName("doc_main_job_id")
        val doc_main_job_id: Int,
        @SerializedName("doc_person_number")
        val doc_person_number: Int)
