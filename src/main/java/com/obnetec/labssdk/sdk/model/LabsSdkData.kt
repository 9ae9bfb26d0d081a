/*
 * Groups the inputs passed around the SDK: a file-provider authority string, the repository,
 * results type, request data and config, plus nullable filters, where testDate is a Date but
 * fromDate and toDate stay plain strings.
 */
package com.obnetec.labssdk.sdk.model

import com.obnetec.labssdk.config.LabsSdkConfig
import com.obnetec.labssdk.data.repository.LabsSdkRepository

import java.util.Date

data class LabsSdkData(val authorityFileProvider: String, val repository: LabsSdkRepository, val labResultsType: LabsSdkResultsType, val requestData: LabsSdkRequestData,
                       val properties: LabsSdkConfig, val doctorName: String?,  val isPartial: Boolean?, val testDate: Date?, val fromDate: String?,
                       val toDate: String?, val appCode: String?)
