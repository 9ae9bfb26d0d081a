/*
 * Gson model of one tracked test, mapping the JSON keys code_id, id, patient_id and test_id to Int
 * properties.
 */
package com.obnetec.labssdk.data.tracking.model

import com.google.gson.annotations.SerializedName

data class LabsSdkTrackedTest(
        @SerializedName("code_id")
        val codeId : Int,
        @SerializedName("id")
        val id : Int,
        @SerializedName("patient_id")
        val patientId : Int,
        @SerializedName("test_id")
        val testId : Int
)
