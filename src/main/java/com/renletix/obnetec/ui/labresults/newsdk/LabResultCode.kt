package com.renletix.obnetec.ui.labresults.newsdk

/**
 * The kinds of lab result screen a caller can ask LabResultsHostActivity for, by the name it
 * puts in EXTRA_RESULT_TYPE (for example "LAB_RESULTS" or "LAB_RESULTS_IRREGULARITIES").
 */
enum class LabResultCode(val code: String) {
    LAB_RESULTS_CODE("LAB_RESULTS"),
    LAB_IRREGULARITIES_CODE("LAB_RESULTS_IRREGULARITIES"),
    LAB_REPORTS_CODE("LAB_REPORTS"),
    LAB_COMPARE_CODE("LAB_COMPARE"),
    LAB_LOCATIONS_CODE("LAB_LOCATIONS"),
    LAB_TRACKING_CODE("LABS_TRACKED_TESTS")
}

/** The result kind named by [resultType], or null for a name that is none of them. */
fun toCode(resultType: String): LabResultCode? = LabResultCode.values().firstOrNull { it.code == resultType }
