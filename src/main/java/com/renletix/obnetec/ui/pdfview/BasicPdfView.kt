/*
 * Wraps a PdfView in a RelativeLayout that it fills in both directions, so a PDF is shown by
 * passing a uri to open, which configures the view from that uri and loads it.
 */
package com.renletix.obnetec.ui.pdfview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import pdfengine.PdfView

class BasicPdfView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Gets the same attributes as the enclosing layout.
     */
    val pdfView = PdfView(context, attrs)

    init {
        addView(pdfView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    /**
     * Shows the PDF at this uri.
     */
    fun open(uri: Uri) {
        pdfView.fromUri(uri).load()
    }

    inner class ConfiguratorHolder(val configurator: PdfView.Configurator)
}
