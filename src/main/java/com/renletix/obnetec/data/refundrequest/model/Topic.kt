/*
 * Topic record with codes, sort order, texts, flags and subjects.
 */
package com.renletix.obnetec.data.refundrequest.model

import app.eligibility2.Subject

data class Topic(
    val code: Int,
    val name: String,
    val sorting: Int,
    val requiredDocument: String,
    val eligibilityLink: String,
    val isDisplayMinorDisclaimer: Boolean,
    val crmCode: Int,
    val isActive: Boolean,
    val subjectsArray: MutableList<Subject>
) {
}
