package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

/**
 * Extended properties of a public case (ombudsman) filled by Gson: the printable decision
 * document's address and title.
 */
public final class ResponsePublicCases {
    @SerializedName("PrintDocumentTitle")
    private String printDocumentTitle;

    @SerializedName("PrintDocumentURI")
    private String printDocumentURI;

    public String getPrintDocumentTitle() {
        return printDocumentTitle;
    }

    public String getPrintDocumentURI() {
        return printDocumentURI;
    }
}
