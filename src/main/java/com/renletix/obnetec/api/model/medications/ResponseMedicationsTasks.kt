/*
 * Gson model of a medications tasks response: prescription drugs and drugs awaiting approval, each
 * null when its key is missing.
 */
package com.renletix.obnetec.api.model.medications

import com.google.gson.annotations.SerializedName

class ResponseMedicationsTasks(
        @field:SerializedName("prescription_drugs")
        val responsePrescriptionDrugs: ResponsePrescriptionDrugs?,
        @field:SerializedName("drugs_for_approval")
        val responseDrugsForApproval: ResponseDrugsForApproval?
)
