/*
 * A plain class rather than a data class, so instances compare by reference; every field except id
 * may be null.
 */
package com.renletix.obnetec.api.model.visitsummary

class VisitSummaryTutorialsModel(
    val id: String,
    val itemUrl: String?,
    val itemDisplayText: String?,
    val typeId: Int?,
    val buttonIconResourceId: Int?
)
