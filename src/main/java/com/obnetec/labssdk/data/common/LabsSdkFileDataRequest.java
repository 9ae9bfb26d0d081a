/*
 * Immutable holder of a request type, a test file id or path and a type string; the values are set
 * once in the constructor and only read through getters after that.
 */
package com.obnetec.labssdk.data.common;

import com.obnetec.labssdk.sdk.misc.LabsSdkRequestType;

import kotlin.jvm.internal.Intrinsics;

public final class LabsSdkFileDataRequest {

    private LabsSdkRequestType requestType;
    private String             testFileIdOrPath;
    private String             type;

    /**
     * Each argument is null-checked before any field is set, so a null argument throws and no
     * half-filled request is created.
     */
    public LabsSdkFileDataRequest(LabsSdkRequestType requestType, String testFileIdOrPath, String type) {
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        Intrinsics.checkNotNullParameter(testFileIdOrPath, "testFileIdOrPath");
        Intrinsics.checkNotNullParameter(type, "type");
        this.requestType = requestType;
        this.testFileIdOrPath = testFileIdOrPath;
        this.type = type;
    }

    public final LabsSdkRequestType getRequestType() {
        return requestType;
    }

    public final String getTestFileIdOrPath() {
        return testFileIdOrPath;
    }

    public final String getType() {
        return type;
    }

}
