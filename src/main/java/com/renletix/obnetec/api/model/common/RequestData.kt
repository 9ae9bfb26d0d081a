package com.renletix.obnetec.api.model.common

/**
 * Request data
 */
class RequestData(
    val memberIdCode: Int,
    val memberIdNumber: String,
    val requestId: String?,
    val testId: String?,
    var fromDate: String?,
    var toDate: String?
)
