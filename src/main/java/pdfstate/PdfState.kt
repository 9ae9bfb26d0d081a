package pdfstate

/**
 * What the PDF preview screen shows around the document: its title.
 */
data class PdfState(val title: String)
