/*
 * Gson model of one appointment slot: its date, parent and facility codes, the provider and role,
 * a calendar counter, and a nested replacement provider record.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

class AppointmentRaw(
        @SerializedName("date") val date: String?,
        @SerializedName("parent_facility_code") val parentFacilityCode: Int,
        @SerializedName("facility_code") val facilityCode: Int,
        @SerializedName("provider_id") val providerId: Int,
        @SerializedName("provider_role") val providerRole: String,
        @SerializedName("calendars_counter") val calendarsCounter: Int,
        @SerializedName("replacement_provider") val replacementProvider: ReplacementProviderRaw
) {

    /**
     * JvmOverloads adds a Java constructor that takes only the two names, and id then gets 0.
     */
    class ReplacementProviderRaw @JvmOverloads constructor(
            @SerializedName("last_name") val lastName: String?,
            @SerializedName("first_name") val firstName: String?,
            @SerializedName("id") val id: Int = 0
    )
}
