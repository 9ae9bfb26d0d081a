/*
 * Gson maps the JSON array under the key drug onto drugs.
 */
package com.renletix.obnetec.api.model.medications

import com.google.gson.annotations.SerializedName

class ResponsePrescriptionDrugs(
        @field:SerializedName("drug")
        val drugs: List<ResponseDrugItem>
)
