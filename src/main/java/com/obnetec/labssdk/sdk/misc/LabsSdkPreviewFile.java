/*
 * Pairs a file on disk with its LabsSdkFileType in an immutable holder; both values are
 * null-checked when built and cannot change afterwards.
 */
package com.obnetec.labssdk.sdk.misc;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LabsSdkPreviewFile {
    private final LabsSdkFileType fileType;
    private final File file;

    public LabsSdkPreviewFile(LabsSdkFileType fileType,
                              File file) {
        // A null argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(file, "file");
        this.fileType = fileType;
        this.file = file;
    }

    public final File getFile() {
        return file;
    }

    public final LabsSdkFileType getFileType() {
        return fileType;
    }
}
