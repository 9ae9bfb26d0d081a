/*
 * Wraps a nullable list of lab results together with optional doctor name, test date, partial flag
 * and covid flag.
 */
package com.obnetec.labssdk.sdk.model

data class LabsSdkResultsResponseModel(
    val entries: ArrayList<LabsSdkLabResult>?,
    val doctorName: String?,
    val testDate: String?,
    val isPartial: Boolean?,
    val hasCovidTest: Boolean?
)
