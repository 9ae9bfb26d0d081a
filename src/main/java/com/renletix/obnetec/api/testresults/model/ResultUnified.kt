/*
 * Holds a unified document string together with its result code and message.
 */
package com.renletix.obnetec.api.testresults.model

data class ResultUnified(
    val unifiedDoc: String,
    val resultCode: String,
    val resultMessage: String
)
