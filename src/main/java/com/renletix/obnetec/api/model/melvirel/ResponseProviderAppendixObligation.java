package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

/** The provider appendix of an obligation as the server sends it: the file and when it came in. */
public final class ResponseProviderAppendixObligation {

    @SerializedName("FileBase64String")
    private String fileBase64String;

    @SerializedName("LastDocReceived")
    private String lastDocReceived;

    @SerializedName("FileExtension")
    private String fileExtension;

    public String getFileBase64String() {
        return fileBase64String;
    }

    public String getLastDocReceived() {
        return lastDocReceived;
    }

    public String getFileExtension() {
        return fileExtension;
    }
}
