package com.obnetec.labssdk.data.labresults.model

import androidx.annotation.IntDef
import com.obnetec.labssdk.sdk.model.LabsSdkMessageType
import com.obnetec.labssdk.sdk.model.LabsSdkResultType

/**
 * Represent the lab result UI data object
 *
 * @property resultType is the result type of the test
 * @property messageType is the message type of the test
 * @property hasFile is boolean indicator for a test that has file with it.
 * @property shouldShowHeader is the header of a test (when several test on the same date , we'll show the header for the first one only )
 * @property minLim is the min normal limit of the test result.
 * @property maxLim is the max normal limit of the test result.
 * @property result is the numeric test result value (example 7.10)
 * @property units is the Unit of the result value.
 * @property message is the result of the text.
 * @property messageList is the list of result messages.
 * @property resultFile is the file of the test result.
 * @property groupName is the group name of the test (example. "Vitamins").
 * @property testDesc is the test name of the test (example. "D3").
 * @property testDate is the date of the test - can be the recieve date or register date (one of them).
 * @property isSingle is a boolean indicator mark that the test is "not grouped".
 * @property testId is the id of a test result.
 * @property requestId is the request id of the result.
 * @property doctorName is the full name of the doctor that made the lab test.
 * @property isGraph is the graph data indicator
 * @property trackingState is the state of the tracking icon (in case the test is part of tracking list)
 * @property shouldShowFileWithSaveAndPrintService indicates whether the file is shown with the save and print service
 * @property labDate is the original lab date
 */
data class LabsSdkLabResultUIData(
    val resultType: LabsSdkResultType,
    val messageType: LabsSdkMessageType,
    val hasFile: Boolean,
    val shouldShowHeader: Boolean,
    val minLim: String,
    val maxLim: String,
    val result: String,
    val units: String?,
    val message: String?,
    val messageList: List<String>?,
    val resultFile: String?,
    val groupName: String?,
    val testDesc: String?,
    val testDate: String?,
    val isSingle: Boolean,
    val testId: String?,
    val requestId: String?,
    val doctorName: String?,
    val isGraph: Boolean?,
    val trackingState: Int,
    val shouldShowFileWithSaveAndPrintService: Boolean,
    val labDate: String?,
) {
    /**
     * Tracking icon states for trackingState. They are plain Int constants, so changing a number
     * changes what callers already pass. Zero is not one of them.
     */
    companion object {
        const val SELECTED = 1
        const val UNSELECTED = 2
        /**
         * The third state; the shown code gives it no meaning beyond being distinct from the other
         * two.
         */
        const val DISABLED = 3
    }

    /**
     * Lint accepts only SELECTED, UNSELECTED or DISABLED where this annotation sits. SOURCE
     * retention keeps it out of the bytecode, so nothing checks the value at runtime. It can mark
     * parameters and type uses.
     */
    @IntDef(SELECTED, UNSELECTED, DISABLED)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class TrackingState
}
