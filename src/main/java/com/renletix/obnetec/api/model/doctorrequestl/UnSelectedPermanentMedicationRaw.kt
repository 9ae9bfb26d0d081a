/*
 * Gson-mapped medication entry keyed by largo code; every field is nullable, so a missing JSON key
 * leaves null.
 */
package com.renletix.obnetec.api.model.doctorrequestl

import com.google.gson.annotations.SerializedName

data class UnSelectedPermanentMedicationRaw(
    @SerializedName("largo_code")      val largoCode: Int?,
    @SerializedName("drug_name")       val drugName: String?,
    @SerializedName("indication_type") val indicationType: Int?,
    @SerializedName("indication_text") val indicationText: String?
)
