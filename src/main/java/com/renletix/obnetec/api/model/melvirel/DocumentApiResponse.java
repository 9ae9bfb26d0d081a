/*
 * Gson target for a fetched document: file content as Base64 text under one of two keys, plus
 * extension, type and date strings.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public final class DocumentApiResponse {

    /**
     * Base64File and base64 are distinct keys mapped to separate fields; nothing here merges them,
     * and each getter returns only its own key's value.
     */
    @SerializedName("Base64File")
    private String base64File;

    @SerializedName("base64")
    private String base64;

    @SerializedName("FileExtension")
    private String fileExtension;

    @SerializedName("type")
    private String fileType;

    @SerializedName("Date")
    private String fileDate;

    /**
     * Private, so no other class can construct one directly; Gson builds instances by reflection.
     */
    private DocumentApiResponse() {}

    public String getBase64() {
        return base64;
    }

    public String getBase64File() {
        return base64File;
    }

    public String getFileDate() {
        return fileDate;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileExtension() {
        return fileExtension;
    }
}
