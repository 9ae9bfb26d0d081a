/*
 * Pairs a drug's largo_code with its name, both nullable, as Gson reads them.
 */
package com.renletix.obnetec.api.model.doctorrequestl

import com.google.gson.annotations.SerializedName

data class SelectedMedicationRaw(

    @SerializedName("largo_code")
    val largoCode: Int?,

    @SerializedName("drug_name")
    val drugName: String?
)
