/*
 * Member id code and number plus optional request, test and date values; only the two dates can be
 * reassigned.
 */
package com.obnetec.labssdk.sdk.model

data class LabsSdkRequestData(
    val memberIdCode: Int,
    val memberIdNumber: String,
    val requestId: String?,
    val testId: String?,
    var fromDate: String?,
    var toDate: String?
)
