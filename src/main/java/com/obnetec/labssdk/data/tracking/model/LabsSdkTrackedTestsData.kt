/*
 * Combines lab-result UI rows, paired with a Boolean, and a tracked-test result into one value.
 */
package com.obnetec.labssdk.data.tracking.model

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData

data class LabsSdkTrackedTestsData(val uiData: Pair<List<LabsSdkLabResultUIData>, Boolean>, val trackedTestResult: LabsSdkTrackedTestResult)
