/*
 * Gson model of an obligation's extended properties in a service request response: a wrapper
 * holding one ObligationDetails, which nests a department, a treatment list, a doctor referral and
 * a service provider. Each @SerializedName maps a PascalCase JSON key to a property, and every
 * property is nullable, so an absent key yields null.
 */
package com.renletix.obnetec.api.model.melvirel

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check details before reading any section.
 */
class ServiceRequestResponseObligationExtendedProperties(
    @SerializedName("ObligationDetails") val details: ObligationDetails?
) {
    data class ObligationDetails(
        @SerializedName("Department") val department: Department?,
        @SerializedName("TreatmentArray") val treatments: List<Treatment>?,
        @SerializedName("DoctorReferral") val doctorReferral: DoctorReferral?,
        @SerializedName("ServiceProvider") val serviceProvider: ServiceProvider?,
    ) {
        /**
         * ClicksCode is text, while both service group values are numbers.
         */
        data class Department(
            @SerializedName("ClicksCode") val clicksCode: String?,
            @SerializedName("ServiceGroupCode") val serviceGroupCode: Int?,
            @SerializedName("ServiceGroupType") val serviceGroupType: Int?,
            @SerializedName("DepartmentDescription") val description: String?
        )
        /**
         * One element per TreatmentArray entry; an empty array gives an empty list, and a missing
         * key gives null.
         */
        data class Treatment(
            @SerializedName("TreatmentCode") val code: String?,
            @SerializedName("TreatmentName") val name: String?,
            @SerializedName("HealthMinistryCode") val healthMinistryCode: String?,
            @SerializedName("Feature") val feature: String?,
            @SerializedName("As400Serial") val as400Serial: String?,
            @SerializedName("Amount") val amount: Int?,
        )
        data class DoctorReferral(
            @SerializedName("DoctorReferralCode") val code: String?,
            @SerializedName("DoctorReferralName") val name: String?,
        )
        /**
         * The provider code is numeric, while typeCode is text.
         */
        data class ServiceProvider(
            @SerializedName("ServiceProviderCode") val code: Int?,
            @SerializedName("ServiceProviderName") val name: String?,
            @SerializedName("ServiceProviderTypeCode") val typeCode: String?,
        )
    }
}
