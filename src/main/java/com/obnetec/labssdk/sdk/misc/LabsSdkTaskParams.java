/*
 * Mutable holder for one task's inputs: a request type, a file type, a filename and a payload
 * given either as an HTTP ResponseBody or as Base64 text. Each constructor fills one payload field
 * and leaves the other null, so readers should check the request type or test for null before
 * using a payload. Both constructors and their setters keep the file type and filename non-null;
 * the other fields accept null.
 */
package com.obnetec.labssdk.sdk.misc;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class LabsSdkTaskParams {
    private LabsSdkRequestType requestType;
    private LabsSdkFileType fileType;
    private ResponseBody responseBody;
    private String base64;
    private String filename;

    /**
     * Binary-payload form: base64 stays null, and requestType and responseBody are not
     * null-checked.
     */
    public LabsSdkTaskParams(LabsSdkRequestType requestType,
                             LabsSdkFileType fileType,
                             ResponseBody responseBody,
                             String filename) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(filename, "filename");
        this.requestType = requestType;
        this.fileType = fileType;
        this.responseBody = responseBody;
        this.filename = filename;
    }

    /**
     * Text-payload form: responseBody stays null, so getResponseBody returns null for objects
     * built here.
     */
    public LabsSdkTaskParams(LabsSdkRequestType requestType,
                             LabsSdkFileType fileType,
                             String base64,
                             String filename) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(filename, "filename");
        this.requestType = requestType;
        this.fileType = fileType;
        this.base64 = base64;
        this.filename = filename;
    }

    public final String getBase64() {
        return base64;
    }

    public final LabsSdkFileType getFileType() {
        return fileType;
    }

    public final String getFilename() {
        return filename;
    }

    public final LabsSdkRequestType getRequestType() {
        return requestType;
    }

    public final ResponseBody getResponseBody() {
        return responseBody;
    }

    public final void setBase64(String base64) {
        this.base64 = base64;
    }

    public final void setFileType(LabsSdkFileType fileType) {
        // The constructors' null rule still holds after construction; a null argument throws and
        // leaves the old value in place.
        Intrinsics.checkNotNullParameter(fileType, "<set-?>");
        this.fileType = fileType;
    }

    public final void setFilename(String filename) {
        Intrinsics.checkNotNullParameter(filename, "<set-?>");
        this.filename = filename;
    }

    public final void setRequestType(LabsSdkRequestType requestType) {
        this.requestType = requestType;
    }

    public final void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }
}
