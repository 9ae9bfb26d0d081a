/*
 * Carries the title and URI of a printable document, which Gson reads from PrintDocumentTitle and
 * PrintDocumentURI.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public class ResponseRefund {
    @SerializedName("PrintDocumentTitle")
    private String printDocumentTitle;

    @SerializedName("PrintDocumentURI")
    private String printDocumentURI;

    /**
     * Private, which leaves Gson's reflection as the only way to build one.
     */
    private ResponseRefund() {

    }

    public String getPrintDocumentTitle() {
        return printDocumentTitle;
    }

    public String getPrintDocumentURI() {
        return printDocumentURI;
    }
}
