/*
 * Gathers the details of one visit summary: provider data and date, optional follow-up and
 * recommendation text, and lists of approval, drug, referral and tutorial models.
 */
package com.renletix.obnetec.api.model.visitsummary

import java.util.Date

/**
 * Provider fields, the date and the four lists are non-null; all other fields may be null.
 */
data class VisitSummaryDetailsModel(
        val serviceProviderName: String,
        val serviceProviderSpecialization: String,
        val serviceProviderGender: Int,
        val visitSummaryDate: Date,
        val visitRecommendations: String?,
        val followUpVisitInvitation: String?,
        val followUpInTime: Int?,
        val followUpTimeType: String?,
        val followUpDetails: String?,
        val onlineRequests: String?,
        val identificationMethod: Int?,
        val visitSummaryPdfLink:String?,
        val approvals: List<VisitSummaryApprovalModel>,
        val drugs: List<VisitSummaryDrugModel>,
        val referrals: List<VisitSummaryReferralModel>,
        val tutorials: List<VisitSummaryTutorialsModel>
)
