/*
 * Gson-parsed dialog step: the @type value is kept as text, and the other fields hold whichever
 * payloads the JSON carries, each null when its key is absent. Date, Datehour, Hour and Field all
 * map to one screen type.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class GalsalinDialogStepRaw(
        @SerializedName("@type")
        val type: String?,
        @SerializedName("End")
        val end: String?,
        @SerializedName("Appoint")
        val appointment: GalsalinAppointmentRaw?,
        @SerializedName("Options")
        val options: GalsalinOptionsRaw?,
        @SerializedName("Date")
        val date: GalsalinScreenWithBottomButtonRaw?,
        @SerializedName("Datehour")
        val dateWithHour: GalsalinScreenWithBottomButtonRaw?,
        @SerializedName("Hour")
        val hour: GalsalinScreenWithBottomButtonRaw?,
        @SerializedName("Field")
        val inputText: GalsalinScreenWithBottomButtonRaw?

)
