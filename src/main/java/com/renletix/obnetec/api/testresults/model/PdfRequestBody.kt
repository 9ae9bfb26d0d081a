package com.renletix.obnetec.api.testresults.model

/**
 * Body of the PDF storage path lookup: the stored document's path, sent as "path".
 */
data class PdfRequestBody(val path: String)
