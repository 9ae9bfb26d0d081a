/*
 * Holds one visit summary approval: an id, an optional title and PDF link, and an optional date
 * range.
 */
package com.renletix.obnetec.api.model.visitsummary

import java.util.Date

data class VisitSummaryApprovalModel(
        val id: String,
        val title:String?,
        val formOrApproval: Int,
        val approvalDateFrom: Date?,
        val approvalDateTo: Date?,
        val pdfLink:String?
)
