package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

/**
 * The drug list sits two levels down, under "drugs" then "drug". Either level may be null, so
 * treat both as an empty list.
 */
data class PrescriptionsRaw(
    @SerializedName("drugs") val prescriptions: PrescriptionsListRaw?
) {
    data class PrescriptionsListRaw(
        @SerializedName("drug") val prescriptionsList: List<PrescriptionRaw>?
    ) {
        /**
         * Gson skips Kotlin null checks, so a missing name or largo_code still arrives as null.
         */
        data class PrescriptionRaw(
            @SerializedName("name") val drugName: String,
            @SerializedName("largo_code") val largoCode: String,
            @SerializedName("is_permanent_drug") val isPermanentDrug: Boolean,
            @SerializedName("is_prescription_request_allowed") val isPrescriptionRequestAllowed: Boolean,
            @SerializedName("valid_prescription_alert") val validPrescriptionAlert: String?,
            @SerializedName("classification_type") val classificationType: String?
        )
    }
}
