package com.renletix.obnetec.api.tyto.prv.model

import com.google.gson.annotations.SerializedName

/**
 * Structure holding the raw response from Tyto API for the account patients request.
 * The structure reflects the raw response exactly as we get it.
 */
class TytoServiceGetAccountPatientsRaw(@SerializedName("patient") val patients: List<Patient>) {
    class Patient(@SerializedName("member_id") val idNumber: String,
                  @SerializedName("member_id_code") val idCode: String,
                  val status: String,
                  @SerializedName("technical_id") val technicalId: String,
                  @SerializedName("tyto_entity") val tytoEntity: String)
}
