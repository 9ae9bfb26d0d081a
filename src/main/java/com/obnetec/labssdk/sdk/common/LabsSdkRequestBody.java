/*
 * Holds a single path string, which the constructor requires to be non-null.
 */
package com.obnetec.labssdk.sdk.common;

import kotlin.jvm.internal.Intrinsics;

public final class LabsSdkRequestBody {
    private String path;

    public LabsSdkRequestBody(String path) {
        Intrinsics.checkNotNullParameter(path, "path");

        this.path = path;
    }
}
