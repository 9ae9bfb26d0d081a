/*
 * Document reference inside a message: a URI, a creation date and a file extension, filled either
 * by Gson through the URI, Date and FileExtension keys or by the public constructor.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public final class ResponseDocument {

    @SerializedName("FileExtension")
    private String fileExtension;

    @SerializedName("URI")
    private String uri;

    @SerializedName("Date")
    private String creationDate;

    /**
     * Arguments run uri, date, extension, which is not the field declaration order; all three are
     * Strings, so a swapped argument still compiles.
     */
    public ResponseDocument(String uri, String creationDate, String fileExtension){
        this.uri = uri;
        this.creationDate = creationDate;
        this.fileExtension = fileExtension;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getURI() {
        return uri;
    }
}
