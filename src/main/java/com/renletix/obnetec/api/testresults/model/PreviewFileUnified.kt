/*
 * Pairs a preview file with the result code and message returned alongside it.
 */
package com.renletix.obnetec.api.testresults.model

import com.renletix.obnetec.api.model.common.PreviewFile

data class PreviewFileUnified (
        val previewFile: PreviewFile,
        val resultCode: String,
        val resultMessage: String
)
