/*
 * Request body carrying only the patient technical ID, under the "patient_technical_id" key.
 */
package com.renletix.obnetec.api.tyto.model

import com.google.gson.annotations.SerializedName

data class TytoServiceRemovePatientFromAccountBody(
    @SerializedName("patient_technical_id")
    val patientId: String
)
