/*
 * Describes, as nested immutable data classes, the JSON shape of an obligation's extended
 * properties, with each Kotlin property bound to its JSON key through Gson's SerializedName so
 * Kotlin names can differ from the wire names. The outer class wraps a single ObligationDetails
 * object, which holds a department, an optional list of treatments, an optional doctor referral
 * and an optional service provider.
 */
package com.renletix.obnetec.api.model.melvirel

import com.google.gson.annotations.SerializedName

data class ServiceRequestBodyObligationExtendedProperties(
    @SerializedName("ObligationDetails")
    val details: ObligationDetails
) {
    /**
     * Only department is declared non-null here; priority, treatments, referral and provider are
     * nullable types, so code reading them must handle their absence.
     */
    data class ObligationDetails(
        @SerializedName("ServiceProviderPriority")
        val serviceProviderPriority: Int?,
        @SerializedName("Department")
        val department: Department,
        @SerializedName("TreatmentArray")
        val treatments: List<Treatment>?,
        @SerializedName("DoctorReferral")
        val doctorReferral: DoctorReferral?,
        @SerializedName("ServiceProvider")
        val serviceProvider: ServiceProvider?
    ) {
        data class Department(
            @SerializedName("ClicksCode")
            val clicksCode: String,
            @SerializedName("ServiceGroupCode")
            val serviceGroupCode: Int,
            @SerializedName("ServiceGroupType")
            val serviceGroupType: Int,
            @SerializedName("DepartmentDescription")
            val description: String
        )

        /**
         * One entry of TreatmentArray; amount is the only integer field, and every other field is
         * a string.
         */
        data class Treatment(
            @SerializedName("TreatmentCode")
            val code: String,
            @SerializedName("TreatmentName")
            val name: String,
            @SerializedName("HealthMinistryCode")
            val healthMinistryCode: String,
            @SerializedName("Feature")
            val feature: String,
            @SerializedName("As400Serial")
            val as400Serial: String,
            @SerializedName("Amount")
            val amount: Int
        )

        data class DoctorReferral(
            @SerializedName("DoctorReferralCode")
            val code: String,
            @SerializedName("DoctorReferralName")
            val name: String
        )

        data class ServiceProvider(
            @SerializedName("ServiceProviderCode")
            val code: Int,
            @SerializedName("ServiceProviderName")
            val name: String,
            @SerializedName("ServiceProviderTypeCode")
            val typeCode: String
        )
    }
}
