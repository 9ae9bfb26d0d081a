/*
 * Holds one lab result: a numeric value with its units and lower and upper limits, plus optional
 * descriptive, request, doctor, date and file fields.
 */
package com.obnetec.labssdk.sdk.model

/**
 * requestId is the only var here, so it can be reassigned after construction, and that changes
 * equals and hashCode.
 */
data class LabsSdkLabResult(
    val minLim: Double,
    val maxLim: Double,
    val result: Double,
    val units: String,
    val message: String?,
    val messageList: List<String>?,
    val resultFile: String?,
    val groupName: String?,
    val testId: String?,
    val testDesc: String?,
    val requestDate: String?,
    var requestId: String?,
    val docLastName: String?,
    val docFirstName: String?,
    val isGraph: Boolean?,
    val isVitek: Boolean?,
    val labDate: String?,
    val license_id: String?
)
